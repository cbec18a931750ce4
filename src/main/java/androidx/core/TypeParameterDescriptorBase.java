package androidx.core;

public abstract class TypeParameterDescriptorBase implements jf1 {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(w80 marker) {
            this();
        }

        /**
         * Only the IN and OUT variances get an "in " or "out " prefix, giving for example "out T";
         * any other variance gives just the name.
         */
        public final String renderVariance(jf1 typeParameter) {
            d51.h(typeParameter, "typeParameter");
            StringBuilder sb = new StringBuilder();
            pf1 variance = typeParameter.k();
            switch (variance) {
                case IN:
                    sb.append("in ");
                    break;
                case OUT:
                    sb.append("out ");
                    break;
                default:
                    break;
            }
            sb.append(typeParameter.getName());
            String string = sb.toString();
            d51.g(string, "toString(...)");
            return string;
        }
    }
}

/*
 * Abstract KTypeParameter whose companion renders a type parameter as text, namely its name with
 * its variance keyword in front.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVariance;

public abstract class TypeParameterDescriptorBase implements KTypeParameter {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String renderVariance(KTypeParameter typeParameter) {
            Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
            StringBuilder sb = new StringBuilder();
            KVariance variance = typeParameter.getVariance();
            // IN gives "in T" and OUT gives "out T"; any other variance, such as INVARIANT, adds
            // no prefix and gives just "T".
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
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        }
    }
}

package androidx.core;

import java.util.Iterator;

public final class TransformationApplier extends LambdaBase implements UnaryFunction {
    public final ImageRequestData request;

    public TransformationApplier(ImageRequestData request) {
        super(1);
        this.request = request;
    }

    public final void applyTo(OptionsBuilder $this$Options) {
        Checks.checkParameter($this$Options, "$this$Options");
        Iterator it = this.request.getOptionsBuilders().iterator();
        while (it.hasNext()) {
            ((UnaryFunction) it.next()).invoke($this$Options);
        }
    }

    @Override
    public Object invoke(Object builder) {
        applyTo((OptionsBuilder) builder);
        return UnitValue.INSTANCE;
    }
}

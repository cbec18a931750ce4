/*
 * Zero-argument function object that returns a new pe1.a built from the captured builder on every
 * call, so no two calls share a result.
 */
package androidx.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuilderFactory extends Lambda implements Function0 {
    public final pe1 $builder;

    public BuilderFactory(pe1 builder) {
        super(0);
        this.$builder = builder;
    }

    @Override
    public final pe1.a invoke() {
        return new pe1.a(this.$builder);
    }
}

package androidx.core;

/**
 * Every invoke() calls id0.a with the stored provider and block; the result is not kept here.
 */
public final class SingleCacheFactory extends yh1 implements cq0 {
    public final vl0 valueProvider;
    public final eq0 block;

    public SingleCacheFactory(
            vl0 valueProvider, eq0 block
    ) {
        super(0);
        this.valueProvider = valueProvider;
        this.block = block;
    }

    @Override
    public final gd0 invoke() {
        return id0.a(
                valueProvider, block
        );
    }
}

package androidx.core;

/**
 * Deferred factory: every invoke() calls dt1.a with the three stored functions, and no result is
 * kept here.
 */
public final class HashedCacheFactory extends yh1 implements cq0 {
    public final eq0 valueHashProvider;
    public final eq0 valueSizeProvider;
    public final eq0 block;

    public HashedCacheFactory(
            eq0 valueHashProvider,
            eq0 valueSizeProvider,
            eq0 block
    ) {
        super(0);
        this.valueHashProvider = valueHashProvider;
        this.valueSizeProvider = valueSizeProvider;
        this.block = block;
    }

    @Override
    public final bt1 invoke() {
        return dt1.a(
                valueHashProvider, valueSizeProvider, block
        );
    }
}

package androidx.core;

/**
 * Same behaviour as HashedCacheFactory: each invoke() calls dt1.a with the stored hash, size and
 * block functions.
 */
public final class SizedCacheFactory extends yh1 implements cq0 {
    public final eq0 valueHashProvider;
    public final eq0 valueSizeProvider;
    public final eq0 block;

    public SizedCacheFactory(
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

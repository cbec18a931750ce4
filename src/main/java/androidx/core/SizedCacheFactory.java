/*
 * A no-argument factory with the same fields and behavior as HashedCacheFactory: each invoke
 * returns what ImageLoaderKt.MemoryCache builds from the hash function, size function and block.
 * CacheConfigBuilder.addSizedMapping creates one and registers it with the default bitmap
 * mappings.
 */
package androidx.core;
import com.seiko.imageloader.ImageLoaderKt;
import com.seiko.imageloader.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SizedCacheFactory extends Lambda implements Function0 {
    public final Function1 valueHashProvider;
    public final Function1 valueSizeProvider;
    public final Function1 block;

    public SizedCacheFactory(
            Function1 valueHashProvider,
            Function1 valueSizeProvider,
            Function1 block
    ) {
        super(0);
        this.valueHashProvider = valueHashProvider;
        this.valueSizeProvider = valueSizeProvider;
        this.block = block;
    }

    @Override
    public final MemoryCache invoke() {
        return ImageLoaderKt.MemoryCache(
                valueHashProvider, valueSizeProvider, block
        );
    }
}

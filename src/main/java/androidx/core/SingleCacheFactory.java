/*
 * A no-argument factory holding a file system and a configuration block; each invoke returns what
 * ImageLoaderKt.DiskCache builds from them. CacheConfigBuilder.setCacheFactory keeps one as its
 * disk-cache factory when given a non-null file system.
 */
package androidx.core;
import com.seiko.imageloader.DiskCache;
import com.seiko.imageloader.ImageLoaderKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okio.FileSystem;

public final class SingleCacheFactory extends Lambda implements Function0 {
    public final FileSystem valueProvider;
    public final Function1 block;

    public SingleCacheFactory(
            FileSystem valueProvider, Function1 block
    ) {
        super(0);
        this.valueProvider = valueProvider;
        this.block = block;
    }

    @Override
    public final DiskCache invoke() {
        return ImageLoaderKt.DiskCache(
                valueProvider, block
        );
    }
}

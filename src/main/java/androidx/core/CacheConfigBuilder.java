/*
 * Collects image-loader cache settings and hands them to an InterceptorChain when build is called.
 * Memory-cache factories are added to mappingEntries, each wrapped in a MemoryCacheWrapper
 * together with the functions that turn an ImageResult into the cached value and back. The
 * disk-cache factory, if set, is kept in cacheFactory. The static helpers that take a mask fill
 * omitted arguments with bitmap defaults or FileSystem.SYSTEM before calling the matching instance
 * method, and build reads whatever state the builder holds at that moment.
 */
package androidx.core;
import com.seiko.imageloader.MemoryCacheWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okio.FileSystem;

import java.util.ArrayList;
import java.util.List;

public final class CacheConfigBuilder {
    public final List hashedEntries = new ArrayList<>();
    public final List mappingEntries = new ArrayList<>();
    /**
     * True unless changed; build passes it to InterceptorChain.
     */
    public boolean enabled = true;
    /**
     * Stays null until setCacheFactory receives a non-null file system, and build passes it on
     * even when it is null.
     */
    public Function0 cacheFactory;

    /**
     * Bit 0 of mask means valueProvider was omitted, so FileSystem.SYSTEM is used in its place; marker is
     * ignored.
     */
    public static void setCacheDefault$default(
            CacheConfigBuilder builder, FileSystem valueProvider, Function1 block, int mask, Object marker
    ) {
        if ((mask & 1) != 0) {
            valueProvider = FileSystem.SYSTEM;
        }
        builder.setCacheFactory(valueProvider, block);
    }

    /**
     * Bit 0 of mask replaces mapToMemoryValue with ExtractBitmapFunction and bit 1 replaces
     * mapToImageResult with WrapBitmapFunction, so mask 3 fills both; marker is ignored.
     */
    public static void addMappingWithDefaults$default(
            CacheConfigBuilder builder, Function1 mapToMemoryValue, Function1 mapToImageResult, Function0 block, int mask, Object marker
    ) {
        if ((mask & 1) != 0) {
            mapToMemoryValue = ExtractBitmapFunction.instance;
        }
        if ((mask & 2) != 0) {
            mapToImageResult = WrapBitmapFunction.instance;
        }
        builder.addMapping(mapToMemoryValue, mapToImageResult, block);
    }

    /**
     * Bit 0 substitutes IdentityHashFunction for the hash and bit 1 substitutes BitmapSizeFunction
     * for the size, e.g. mask 2 keeps the given hash provider and defaults only the size.
     */
    public static void addSizedMappingWithDefaults$default(
            CacheConfigBuilder builder, Function1 valueHashProvider, Function1 valueSizeProvider, Function1 block, int mask, Object marker
    ) {
        if ((mask & 1) != 0) {
            valueHashProvider = IdentityHashFunction.instance;
        }
        if ((mask & 2) != 0) {
            valueSizeProvider = BitmapSizeFunction.instance;
        }
        builder.addSizedMapping(valueHashProvider, valueSizeProvider, block);
    }

    /**
     * Appends one mapping; entries keep insertion order and duplicates are kept.
     */
    public final void addEntry(
            Function1 mapToMemoryValue, Function1 mapToImageResult, Function0 block
    ) {
        Intrinsics.checkNotNullParameter(mapToMemoryValue, "mapToMemoryValue");
        Intrinsics.checkNotNullParameter(mapToImageResult, "mapToImageResult");
        Intrinsics.checkNotNullParameter(block, "block");
        mappingEntries.add(
                new MemoryCacheWrapper(block, mapToMemoryValue, mapToImageResult)
        );
    }

    public final void addSizedEntry(
            Function1 valueHashProvider,
            Function1 valueSizeProvider,
            Function1 mapToMemoryValue,
            Function1 mapToImageResult,
            Function1 block
    ) {
        Intrinsics.checkNotNullParameter(valueHashProvider, "valueHashProvider");
        Intrinsics.checkNotNullParameter(valueSizeProvider, "valueSizeProvider");
        Intrinsics.checkNotNullParameter(mapToMemoryValue, "mapToMemoryValue");
        Intrinsics.checkNotNullParameter(mapToImageResult, "mapToImageResult");
        Intrinsics.checkNotNullParameter(block, "block");
        // The MemoryCache itself is not built here. HashedCacheFactory creates it only when
        // invoked, and addEntry stores that factory with the two mapping functions.
        HashedCacheFactory hashedCacheFactory = new HashedCacheFactory(
                valueHashProvider, valueSizeProvider, block
        );
        addEntry(mapToMemoryValue, mapToImageResult, hashedCacheFactory);
    }

    public final InterceptorChain build() {
        return new InterceptorChain(
                enabled, hashedEntries, mappingEntries, cacheFactory
        );
    }

    public final void setCacheFactory(
            FileSystem valueProvider, Function1 block
    ) {
        Intrinsics.checkNotNullParameter(block, "block");
        // A null file system leaves any earlier cacheFactory unchanged; a later non-null call
        // replaces it.
        if (valueProvider != null) {
            cacheFactory = new SingleCacheFactory(valueProvider, block);
        }
    }

    public final void addMapping(
            Function1 mapToMemoryValue, Function1 mapToImageResult, Function0 block
    ) {
        Intrinsics.checkNotNullParameter(mapToMemoryValue, "mapToMemoryValue");
        Intrinsics.checkNotNullParameter(mapToImageResult, "mapToImageResult");
        Intrinsics.checkNotNullParameter(block, "block");
        mappingEntries.add(
                new MemoryCacheWrapper(block, mapToMemoryValue, mapToImageResult)
        );
    }

    public final void addSizedMapping(
            Function1 valueHashProvider,
            Function1 valueSizeProvider,
            Function1 block
    ) {
        Intrinsics.checkNotNullParameter(valueHashProvider, "valueHashProvider");
        Intrinsics.checkNotNullParameter(valueSizeProvider, "valueSizeProvider");
        Intrinsics.checkNotNullParameter(block, "block");
        // SizedCacheFactory, like HashedCacheFactory, builds the MemoryCache only when it is
        // invoked.
        SizedCacheFactory cache = new SizedCacheFactory(
                valueHashProvider, valueSizeProvider, block
        );
        // Bitmap defaults are used for both memory and image mappings
        addMappingWithDefaults$default(this, null, null, cache, 3, null);
    }
}

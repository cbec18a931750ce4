package androidx.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects cache settings for build(); enabled starts true and cacheFactory stays null until
 * setCacheFactory gets a non-null provider.
 */
public final class CacheConfigBuilder {
    public final List hashedEntries = new ArrayList<>();
    public final List mappingEntries = new ArrayList<>();
    public boolean enabled = true;
    public cq0 cacheFactory;

    /**
     * Bit 0 of mask means valueProvider was omitted, so e62.a() is used in its place; marker is
     * ignored.
     */
    public static void setCacheDefault$default(
            CacheConfigBuilder builder, vl0 valueProvider, eq0 block, int mask, Object marker
    ) {
        if ((mask & 1) != 0) {
            valueProvider = e62.a();
        }
        builder.setCacheFactory(valueProvider, block);
    }

    /**
     * Bit 0 swaps in ExtractBitmapFunction and bit 1 swaps in WrapBitmapFunction; mask 3 replaces
     * both, discarding whatever was passed.
     */
    public static void addMappingWithDefaults$default(
            CacheConfigBuilder builder, eq0 mapToMemoryValue, eq0 mapToImageResult, cq0 block, int mask, Object marker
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
     * Bit 0 selects identity hashing and bit 1 selects BitmapSizeFunction; passed values are
     * dropped when their bit is set.
     */
    public static void addSizedMappingWithDefaults$default(
            CacheConfigBuilder builder, eq0 valueHashProvider, eq0 valueSizeProvider, eq0 block, int mask, Object marker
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
     * Each call appends in order; duplicate entries are kept.
     */
    public final void addEntry(
            eq0 mapToMemoryValue, eq0 mapToImageResult, cq0 block
    ) {
        d51.h(mapToMemoryValue, "mapToMemoryValue");
        d51.h(mapToImageResult, "mapToImageResult");
        d51.h(block, "block");
        mappingEntries.add(
                new gt1(block, mapToMemoryValue, mapToImageResult)
        );
    }

    /**
     * The wrapped factory goes into mappingEntries; hashedEntries is not touched here.
     */
    public final void addSizedEntry(
            eq0 valueHashProvider,
            eq0 valueSizeProvider,
            eq0 mapToMemoryValue,
            eq0 mapToImageResult,
            eq0 block
    ) {
        d51.h(valueHashProvider, "valueHashProvider");
        d51.h(valueSizeProvider, "valueSizeProvider");
        d51.h(mapToMemoryValue, "mapToMemoryValue");
        d51.h(mapToImageResult, "mapToImageResult");
        d51.h(block, "block");
        HashedCacheFactory hashedCacheFactory = new HashedCacheFactory(
                valueHashProvider, valueSizeProvider, block
        );
        addEntry(mapToMemoryValue, mapToImageResult, hashedCacheFactory);
    }

    public final n41 build() {
        return new n41(
                enabled, hashedEntries, mappingEntries, cacheFactory
        );
    }

    /**
     * A null valueProvider leaves any earlier factory in place; a later non-null call replaces it.
     */
    public final void setCacheFactory(
            vl0 valueProvider, eq0 block
    ) {
        d51.h(block, "block");
        if (valueProvider != null) {
            cacheFactory = new SingleCacheFactory(valueProvider, block);
        }
    }

    public final void addMapping(
            eq0 mapToMemoryValue, eq0 mapToImageResult, cq0 block
    ) {
        d51.h(mapToMemoryValue, "mapToMemoryValue");
        d51.h(mapToImageResult, "mapToImageResult");
        d51.h(block, "block");
        mappingEntries.add(
                new gt1(block, mapToMemoryValue, mapToImageResult)
        );
    }

    public final void addSizedMapping(
            eq0 valueHashProvider,
            eq0 valueSizeProvider,
            eq0 block
    ) {
        d51.h(valueHashProvider, "valueHashProvider");
        d51.h(valueSizeProvider, "valueSizeProvider");
        d51.h(block, "block");
        SizedCacheFactory cache = new SizedCacheFactory(
                valueHashProvider, valueSizeProvider, block
        );
        // Bitmap defaults are used for both memory and image mappings
        addMappingWithDefaults$default(this, null, null, cache, 3, null);
    }
}

/*
 * ExtractorsFactory for a player. The Uri-and-headers overload falls back to the interface
 * default, and the no-argument overload returns the array from a static method of another class.
 */
package androidx.core;

import android.net.Uri;

import com.applovin.exoplayer2.extractor.Extractor;
import com.applovin.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.c.b.e();
    }
}

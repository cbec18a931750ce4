/*
 * Extractor factory whose no-argument method returns the array built by
 * com.applovin.exoplayer2.e.g.g.g, while the URI-and-map overload defers to the interface's
 * default.
 */
package androidx.core;

import android.net.Uri;

import com.applovin.exoplayer2.extractor.Extractor;
import com.applovin.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorsFactoryLambda implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g.g();
    }
}

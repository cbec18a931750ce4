// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer ExtractorsFactory; the Uri and headers overload falls back to the plain one.
package com.applovin.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}

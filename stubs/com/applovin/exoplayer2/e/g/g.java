// Stand-in for the AppLovin SDK (not served by Maven): an ExoPlayer extractor's factory method; it makes no extractor.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.extractor.Extractor;

public final class g {
    public static Extractor[] g() {
        return new Extractor[0];
    }
}

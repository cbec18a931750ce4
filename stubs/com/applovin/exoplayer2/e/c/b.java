// Stand-in for the AppLovin SDK (not served by Maven): an ExoPlayer extractor's factory method; it makes no extractor.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.extractor.Extractor;

public final class b {
    public static Extractor[] e() {
        return new Extractor[0];
    }
}

// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer TrackOutput, its sample-data writers.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface x {
    void a(com.applovin.exoplayer2.l.y data, int length, int flags);

    int a(com.applovin.exoplayer2.k.g input, int length, boolean allowEndOfInput, int flags) throws IOException;
}

// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer MediaSource, as a type only.
package com.applovin.exoplayer2.h;

public interface p {
}

// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer DataReader, as a type only.
package com.applovin.exoplayer2.k;

public interface g {
}

// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer ParsableByteArray, as a type only.
package com.applovin.exoplayer2.l;

public class y {
}

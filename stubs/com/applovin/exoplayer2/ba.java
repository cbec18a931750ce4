// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer Timeline, as a type only.
package com.applovin.exoplayer2;

public abstract class ba {
}

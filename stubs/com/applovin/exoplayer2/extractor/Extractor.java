// Stand-in for the AppLovin SDK (not served by Maven): ExoPlayer Extractor, as a type only.
package com.applovin.exoplayer2.extractor;

public interface Extractor {
}

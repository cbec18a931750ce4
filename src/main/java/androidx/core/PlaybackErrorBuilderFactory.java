/*
 * Creates a fresh PlaybackErrorEvent.Builder; android.media.metrics requires API level 31.
 */
package androidx.core;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorBuilderFactory {
    public static PlaybackErrorEvent.Builder createBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}

/*
 * Process-wide sound manager, built under a synchronized lazy and reached through
 * Companion.getInstance. Music runs on one looping MediaPlayer set by mode 1 or 2 and gated by the
 * AuthSession music setting. Effects 1 to 4 run on a SoundPool of up to maxStreams streams, gated
 * by the sound setting. Turning a setting off releases the matching player on the next call.
 */
package androidx.core;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import app.BaseApp;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundManager {
    public static final Companion companion;
    public static final Lazy instance;
    public static final int maxStreams;
    /**
     * -1 means no track is selected; setMode stores 1 or 2, and releasePlayer resets it, so the
     * next resumePlayer starts mode 1 again.
     */
    public int currentMode = -1;
    /**
     * Maps effect number (1 to 4) to its pool sample id and loaded flag; cleared whenever the pool
     * is released, since ids belong to one pool.
     */
    public final Map loadedSounds = new LinkedHashMap();
    public MediaPlayer mediaPlayer;
    public SoundPool soundPool;

    static {
        Companion companion2 = new Companion(null);
        companion = companion2;
        maxStreams = 8;
        instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SoundManagerInitializer.INSTANCE);
    }

    public static final Lazy getInstanceHolder() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public final SoundManager getInstance() {
            return (SoundManager) SoundManager.getInstanceHolder().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final MediaPlayer getPlayer() {
        // Created on demand, so after releasePlayer nulls the field the next call builds a fresh
        // player, looping at half volume on both channels.
        if (this.mediaPlayer == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.5f, 0.5f);
            this.mediaPlayer = mediaPlayer;
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer2);
        return mediaPlayer2;
    }

    public final Uri getSoundUri(int resId) {
        Uri uri = Uri.parse("android.resource://" + BaseApp.Companion.getContext().getPackageName() + "/" + resId);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        return uri;
    }

    public final SoundPool getPool() {
        // The load-complete listener is attached only when a new pool is built, so each pool has
        // exactly one.
        if (this.soundPool == null) {
            SoundPool build = new SoundPool.Builder().setMaxStreams(maxStreams).build();
            this.soundPool = build;
            if (build != null) {
                SoundManager manager = this;
                build.setOnLoadCompleteListener((pool, sampleId, status) -> onSoundLoaded$lambda$0(manager, pool, sampleId, status));
            }
        }
        SoundPool soundPool = this.soundPool;
        Intrinsics.checkNotNull(soundPool);
        return soundPool;
    }

    // Plays a freshly loaded sound and marks its entry as loaded.
    public static final void onSoundLoaded$lambda$0(SoundManager soundManager, SoundPool soundPool, int sampleId, int status) {
        Object obj;
        Intrinsics.checkNotNullParameter(soundManager, "this$0");
        // A non-zero status means the load failed; nothing plays and the map entry keeps its
        // loaded flag false.
        if (status != 0) {
            return;
        }
        // An effect first plays here, because playSound cannot play a sample that is still
        // loading.
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
        Iterator it = soundManager.loadedSounds.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((LoadedSound) ((Map.Entry) obj).getValue()).getId() == sampleId) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            soundManager.loadedSounds.put((Integer) entry.getKey(), new LoadedSound(sampleId, true));
        }
    }

    public final void resumePlayer() {
        if (AuthSession.instance.getSettingMusic()) {
            if (this.currentMode == -1) {
                setMode(1);
            } else if (!getPlayer().isPlaying()) {
                getPlayer().start();
            }
        } else {
            releasePlayer();
        }
    }

    public final void releasePlayer() {
        this.currentMode = -1;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
    }

    public final void pausePlayer() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void setMode(int mode) {
        try {
            if (this.currentMode == mode) {
                resumePlayer();
                return;
            }
            pausePlayer();
            MediaPlayer player = getPlayer();
            player.stop();
            try {
                // Reset returns the player to idle so a new data source can be set; a failure here
                // is ignored and the switch continues.
                player.reset();
            } catch (Exception ignored) {
            }
            this.currentMode = mode;
            if (mode == 1) {
                player.setDataSource(BaseApp.Companion.getContext(), getSoundUri(SoundResources.INSTANCE.getFirstMusic().getResId()));
            } else if (mode != 2) {
                releasePlayer();
                return;
            } else {
                player.setDataSource(BaseApp.Companion.getContext(), getSoundUri(SoundResources.INSTANCE.getSecondMusic().getResId()));
            }
            // prepare is synchronous; resumePlayer then starts playback because currentMode is no
            // longer -1, or releases everything if music is off.
            player.prepare();
            resumePlayer();
        } catch (Throwable th) {
            // Rethrows every failure unchanged, including the checked IOException from
            // setDataSource or prepare; currentMode is already updated by then.
            throw sneakyThrow(th);
        }
    }

    public final void releasePool() {
        this.loadedSounds.clear();
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        this.soundPool = null;
    }

    public final void releaseAll() {
        releasePlayer();
        releasePool();
    }

    /**
     * Has a suspending signature but never suspends and always returns Unit. Example: the first
     * playSound(2) only loads the second effect; the listener plays it when loaded, and the next
     * playSound(2) plays it at once.
     */
    public final Object playSound(int i, Continuation continuation) {
        LoadedSound loadedSound;
        if (AuthSession.instance.getSettingSound()) {
            loadedSound = null;
            // Only sound ids 1 to 4 are known.
            if (i >= 1 && i <= 4) {
                Map map = this.loadedSounds;
                Integer boxInt = Boxing.boxInt(i);
                LoadedSound loadedSound2 = (LoadedSound) map.get(boxInt);
                if (loadedSound2 == null) {
                    // Numbers 1, 2 and 3 map to the first, second and third effect, and 4 to the
                    // fourth; load priority is 1 and the entry starts as not loaded.
                    loadedSound2 = new LoadedSound(getPool().load(BaseApp.Companion.getContext(), i != 1 ? i != 2 ? i != 3 ? SoundResources.INSTANCE.getFourthEffect().getResId() : SoundResources.INSTANCE.getThirdEffect().getResId() : SoundResources.INSTANCE.getSecondEffect().getResId() : SoundResources.INSTANCE.getFirstEffect().getResId(), 1), false);
                    map.put(boxInt, loadedSound2);
                }
                loadedSound = loadedSound2;
            }
            if (loadedSound != null && loadedSound.isLoaded()) {
                getPool().play(loadedSound.getId(), 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } else {
            // With sounds off, the pool and all loaded entries are dropped, so re-enabling loads
            // every effect again.
            releasePool();
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable passes through as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}

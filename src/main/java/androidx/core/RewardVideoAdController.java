/*
 * Drives an MBridge rewarded-video ad through the base controller's lifecycle. loadAds builds the
 * SDK handler once on the top activity, attaches one shared listener, sets playback muting and
 * starts a load. refreshAds shows the ad if it is ready, and otherwise disables, reschedules and
 * reports dismissal. The listener keeps the controller's flags in step with SDK callbacks: a load
 * enables it, a show clears the reward flag and schedules a refresh, and a completed video marks
 * it rewarded. A close after a reward saves an encrypted token with the time before reporting
 * dismissal.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

public final class RewardVideoAdController extends BaseAdController {
    public MBRewardVideoHandler rewardVideoHandler;
    public RewardVideoListener rewardListener;

    @Override
    public void loadAds() {
        // The handler is created only if none exists yet; each step below is null-guarded, so
        // setup is skipped while no handler exists.
        ActivityRunner.instance.runOnTopActivity(new CreateHandlerOnTopActivity());
        MBRewardVideoHandler mBRewardVideoHandler = rewardVideoHandler;
        if (mBRewardVideoHandler != null) {
            // The listener is attached before load() so the load callbacks are delivered to it.
            mBRewardVideoHandler.setRewardVideoListener(getRewardVideoListener());
        }
        MBRewardVideoHandler mBRewardVideoHandler2 = rewardVideoHandler;
        if (mBRewardVideoHandler2 != null) {
            mBRewardVideoHandler2.playVideoMute(2);
        }
        MBRewardVideoHandler mBRewardVideoHandler3 = rewardVideoHandler;
        if (mBRewardVideoHandler3 != null) {
            mBRewardVideoHandler3.load();
        }
    }

    @Override
    public void refreshAds() {
        MBRewardVideoHandler mBRewardVideoHandler = rewardVideoHandler;
        // The ad is shown only when a handler exists and reports a loaded ad; every other case
        // takes the reset path below.
        if (mBRewardVideoHandler != null ? mBRewardVideoHandler.isReady() : false) {
            MBRewardVideoHandler mBRewardVideoHandler2 = rewardVideoHandler;
            if (mBRewardVideoHandler2 != null) {
                mBRewardVideoHandler2.show();
                return;
            }
            return;
        }
        // Not ready: disable, schedule another refresh, clear the reward flag and report
        // dismissal.
        setEnabled(false);
        scheduleRefresh();
        markRewarded(false);
        notifyDismissed();
    }

    /**
     * Creates one listener lazily and caches it in rewardListener, so repeated loads reuse the
     * same callbacks.
     */
    public final RewardVideoListener getRewardVideoListener() {
        if (rewardListener == null) {
            rewardListener = new RewardVideoListener() {
                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onAdClose(MBridgeIds ids, RewardInfo info) {
                    // A token is stored only if the video completed after the last show, because
                    // onAdShow clears the flag and onVideoComplete sets it.
                    if (RewardVideoAdController.this.isRewarded()) {
                        long currentTime = System.currentTimeMillis();
                        long lastTime = RewardPrefs.INSTANCE.getLastTime();
                        // The plaintext is userId#nowMillis#seconds since lastTime#digit 0–9#digit
                        // 5–9; for example, now 10000 and lastTime 4000 give 6 for the third field
                        // through integer division.
                        String token = CryptoUtils.INSTANCE.encrypt(AuthSession.instance.getUserId() + "#" + currentTime + "#" + ((currentTime - lastTime) / 1000) + "#" + RangesKt.random(new IntRange(0, 9), Random.Default) + "#" + RangesKt.random(new IntRange(5, 9), Random.Default));
                        RewardPrefs.INSTANCE.save(token, currentTime);
                    }
                    // Dismissal is reported on every close, whether rewarded or not.
                    RewardVideoAdController.this.notifyDismissed();
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onAdShow(MBridgeIds ids) {
                    // Clearing the flag on show keeps a reward from an earlier view from carrying
                    // over.
                    RewardVideoAdController.this.markRewarded(false);
                    RewardVideoAdController.this.setEnabled(false);
                    RewardVideoAdController.this.scheduleRefresh();
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onEndcardShow(MBridgeIds ids) {
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onLoadSuccess(MBridgeIds ids) {
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onShowFail(MBridgeIds ids, String message) {
                    RewardVideoAdController.this.markRewarded(false);
                    RewardVideoAdController.this.setEnabled(false);
                    // A failed show clears the reward and disables the controller before the base
                    // failure handling runs.
                    RewardVideoAdController.this.onFailure();
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onVideoAdClicked(MBridgeIds ids) {
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onVideoComplete(MBridgeIds ids) {
                    RewardVideoAdController.this.markRewarded(true);
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onVideoLoadFail(MBridgeIds ids, String message) {
                    RewardVideoAdController.this.onFailure();
                }

                @Override // com.mbridge.msdk.out.RewardVideoListener
                public void onVideoLoadSuccess(MBridgeIds ids) {
                    // A loaded video enables the controller and resets its base state.
                    RewardVideoAdController.this.setEnabled(true);
                    RewardVideoAdController.this.reset();
                }
            };
        }
        return rewardListener;
    }

    /**
     * A Function1 adapter passed to ActivityRunner; invoke casts its argument to Activity and
     * returns Unit.
     */
    private final class CreateHandlerOnTopActivity extends Lambda implements Function1 {
        public CreateHandlerOnTopActivity() {
            super(1);
        }

        public final void createHandler(Activity activity) {
            // The handler is built only once; later loads reuse it even if the top activity has
            // changed.
            if (RewardVideoAdController.this.rewardVideoHandler == null) {
                RewardVideoAdController.this.rewardVideoHandler = new MBRewardVideoHandler(activity, ConfigKeys.INSTANCE.getKey5(), ConfigKeys.INSTANCE.getKey6());
            }
        }

        @Override
        public Object invoke(Object o) {
            createHandler((Activity) o);
            return Unit.INSTANCE;
        }
    }
}

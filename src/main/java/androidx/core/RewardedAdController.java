/*
 * Loads a PAGRewardedAd with a reused request and a listener rebuilt on each load, then shows it
 * on the top activity. An interaction listener tracks whether a reward was earned. A load success
 * stores the ad, enables the controller and resets it; an error disables it and calls onFailure.
 * show() with no ad disables the controller and schedules a refresh instead. On dismissal after a
 * reward, an encrypted record is saved to RewardPrefs, holding the user, the time, seconds since
 * the stored last time and two random digits. Then the base dismissal runs and scheduleRefresh
 * drops the ad.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public final class RewardedAdController extends BaseAdController {

    /**
     * Created on the first load and reused by later loads.
     */
    public PAGRewardedRequest rewardedRequest;
    public PAGRewardedAd rewardedAd;
    /**
     * Cleared at every load so getLoadListener builds a fresh listener each time.
     */
    public PAGRewardedAdLoadListener loadListener;
    /**
     * Created once and attached to each ad right before it is shown.
     */
    public PAGRewardedAdInteractionListener interactionListener;

    /**
     * Static accessors let the inner action and listener classes reach the controller's state and
     * methods.
     */
    public static final boolean checkRewarded(RewardedAdController controller) {
        return controller.isRewarded();
    }

    public static final PAGRewardedAd getRewardedAd(RewardedAdController controller) {
        return controller.rewardedAd;
    }

    public static final PAGRewardedAdInteractionListener fetchInteractionListener(RewardedAdController controller) {
        return controller.getInteractionListener();
    }

    public static final void handleDismiss(RewardedAdController controller) {
        controller.notifyDismissed();
    }

    public static final void setRewarded(RewardedAdController controller, boolean rewarded) {
        controller.markRewarded(rewarded);
    }

    public static final void setRewardedAd(RewardedAdController controller, PAGRewardedAd ad) {
        controller.rewardedAd = ad;
    }

    @Override
    public void load() {
        if (this.rewardedRequest == null) {
            this.rewardedRequest = new PAGRewardedRequest();
        }
        // Dropping the old listener makes getLoadListener create a new one for this request.
        this.loadListener = null;

        String rewardedId = ConfigKeys.INSTANCE.getKey7();
        PAGRewardedRequest request = this.rewardedRequest;
        Intrinsics.checkNotNull(request);

        PAGRewardedAd.loadAd(rewardedId, request, getLoadListener());
    }

    @Override
    public void scheduleRefresh() {
        // Cleared before the base refresh so show() takes the refresh path until a new ad loads.
        this.rewardedAd = null;
        super.scheduleRefresh();
    }

    @Override
    public void show() {
        if (this.rewardedAd != null) {
            ActivityRunner.Companion.runOnTopActivity(new ShowRewardedAction());
        } else {
            // No ad is loaded, so the controller is disabled and a refresh is scheduled instead of
            // showing.
            setEnabled(false);
            scheduleRefresh();
        }
    }

    private class ShowRewardedAction extends Lambda implements Function1 {
        public ShowRewardedAction() {
            super(1);
        }

        public final void showAd(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "$this$runOnTopActivity");
            PAGRewardedAd ad = getRewardedAd(RewardedAdController.this);
            if (ad != null) {
                // The interaction listener is set before show so the showed, reward and dismiss
                // events reach this controller.
                ad.setAdInteractionListener(fetchInteractionListener(RewardedAdController.this));
            }
            PAGRewardedAd ad2 = getRewardedAd(RewardedAdController.this);
            if (ad2 != null) {
                ad2.show(activity);
            }
        }

        @Override
        public Object invoke(Object obj) {
            showAd((Activity) obj);
            return Unit.INSTANCE;
        }
    }

    public final PAGRewardedAdLoadListener getLoadListener() {
        if (this.loadListener == null) {
            this.loadListener = new PAGRewardedAdLoadListener() {
                @Override
                public void onAdLoaded(PAGRewardedAd ad) {
                    setRewardedAd(RewardedAdController.this, ad);
                    RewardedAdController.this.setEnabled(true);
                    RewardedAdController.this.reset();
                }

                @Override
                public void onError(int i, String s) {
                    // A failed load disables the controller before the base failure handling.
                    RewardedAdController.this.setEnabled(false);
                    RewardedAdController.this.onFailure();
                }
            };
        }

        PAGRewardedAdLoadListener listener = this.loadListener;
        Intrinsics.checkNotNull(listener);
        return listener;
    }

    public final PAGRewardedAdInteractionListener getInteractionListener() {
        if (this.interactionListener == null) {
            this.interactionListener = new PAGRewardedAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    // The reward flag starts false for each showing; only onUserEarnedReward sets
                    // it true.
                    setRewarded(RewardedAdController.this, false);
                    RewardedAdController.this.setEnabled(false);
                }

                @Override
                public void onUserEarnedReward(PAGRewardItem item) {
                    setRewarded(RewardedAdController.this, true);
                }

                @Override
                public void onUserEarnedRewardFail(int i, String s) {
                    setRewarded(RewardedAdController.this, false);
                }

                @Override
                public void onAdDismissed() {
                    // The record is written only when a reward was earned during this showing.
                    if (checkRewarded(RewardedAdController.this)) {
                        long currentTime = System.currentTimeMillis();
                        RewardPrefs store = RewardPrefs.INSTANCE;
                        long lastInterstitialTime = store.getLastTime();

                        CryptoUtils crypto = CryptoUtils.INSTANCE;
                        int userId = AuthSession.instance.getUserId();
                        // Whole seconds since the stored time: 125000 ms now and 5000 ms stored
                        // give 120.
                        long adDelay = (currentTime - lastInterstitialTime) / 1000L;

                        // IntRange is inclusive, so r1 is 0 to 9 and r2 is 5 to 9.
                        IntRange range1 = new IntRange(0, 9);
                        Random.Default rnd = Random.Default;
                        int r1 = RangesKt.random(range1, rnd);

                        IntRange range2 = new IntRange(5, 9);
                        int r2 = RangesKt.random(range2, rnd);

                        // Example: user 42 with the numbers above, r1 3 and r2 7 gives
                        // 42#125000#120#3#7 before encryption.
                        String data = userId + "#" + currentTime + "#" + adDelay + "#" + r1 + "#" + r2;
                        String encrypted = crypto.encrypt(data);

                        store.save(encrypted, currentTime);
                    }
                    // Runs on every dismissal, rewarded or not, and scheduleRefresh then drops the
                    // shown ad.
                    handleDismiss(RewardedAdController.this);
                    RewardedAdController.this.scheduleRefresh();
                }

                @Override
                public void onAdClicked() {
                }
            };
        }

        PAGRewardedAdInteractionListener listener = this.interactionListener;
        Intrinsics.checkNotNull(listener);
        return listener;
    }
}

/*
 * Connects IronSource LevelPlay rewarded video to BaseAdController. loadAds registers a listener
 * that is built once and cached, and refreshAds shows the video on the top activity through
 * ActivityRunner and ShowRewardedOnTop. The listener maps availability events to setEnabled and
 * uses the inherited loading flag to track a reward within one showing: opening and a failed show
 * clear it, and onAdRewarded sets it. On close, a set flag makes it save an encrypted record of
 * user id, close time and seconds since the last stored time, and invokeCallback runs on every
 * close.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSourceRewardedAdapter extends BaseAdController {
    public LevelPlayRewardedVideoListener rewardedListener;

    /**
     * Returns the inherited loading flag, which the listener sets on reward and reads on close.
     */
    public static final boolean isAdAvailableState(
            IronSourceRewardedAdapter ironSourceRewardedAdapter
    ) {
        return ironSourceRewardedAdapter.getLoading();
    }

    public static final void onAdClosedInternal(
            IronSourceRewardedAdapter ironSourceRewardedAdapter
    ) {
        ironSourceRewardedAdapter.invokeCallback();
    }

    public static final void setAdShowing(
            IronSourceRewardedAdapter ironSourceRewardedAdapter, boolean z
    ) {
        ironSourceRewardedAdapter.setLoading(z);
    }

    @Override // BaseAdController
    public void loadAds() {
        IronSource.setLevelPlayRewardedVideoListener(
                getRewardedListener()
        );
    }

    @Override // BaseAdController
    public void refreshAds() {
        // Shows rather than loads: ShowRewardedOnTop passes the activity chosen by ActivityRunner
        // to IronSource.showRewardedVideo.
        ActivityRunner.instance.runOnTopActivity(ShowRewardedOnTop.instance);
    }

    public final LevelPlayRewardedVideoListener getRewardedListener() {
        // Created on first use only, so repeated loadAds calls register the same listener object.
        if (rewardedListener == null) {
            rewardedListener = new LevelPlayRewardedVideoListener() {
                @Override // LevelPlayRewardedVideoListener
                public void onAdAvailable(
                        AdInfo adInfo
                ) {
                    setEnabled(true);
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdClicked(
                        Placement placement,
                        AdInfo adInfo
                ) {
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdClosed(
                        AdInfo adInfo
                ) {
                    // True only if onAdRewarded ran after the latest onAdOpened or failed show, so
                    // an ad closed without a reward saves nothing.
                    if (

                            IronSourceRewardedAdapter.isAdAvailableState(
                                    IronSourceRewardedAdapter.this
                            )
                    ) {
                        long startTime = System.currentTimeMillis();

                        RewardPrefs sharedPreferences = RewardPrefs.INSTANCE;
                        long timeBefore = sharedPreferences.getLastTime();
                        // Integer division truncates to whole seconds, e.g. a close at 125900 ms
                        // after a stored 120000 ms gives 5.
                        long duration = (startTime - timeBefore) / 1000;

                        int userId = AuthSession.instance.getUserId();

                        // Record: user#time#seconds#random#random, stored encrypted
                        StringBuilder sb = new StringBuilder();
                        sb.append(userId);
                        sb.append("#");
                        sb.append(startTime);
                        sb.append("#");
                        sb.append(duration);
                        sb.append("#");

                        // Two extra fields are random digits from 0..9 and 5..9, both drawn with
                        // Random.Default.
                        IntRange firstRange = new IntRange(0, 9);
                        Random.Default firstSpec = Random.Default;
                        int firstKey = RangesKt.random(firstRange, firstSpec);
                        sb.append(firstKey);
                        sb.append("#");

                        IntRange secondRange = new IntRange(5, 9);
                        int secondKey = RangesKt.random(secondRange, firstSpec);
                        sb.append(secondKey);

                        String originalKey = sb.toString();
                        String encryptedKey = CryptoUtils.INSTANCE.encrypt(originalKey);
                        // The whole record is encrypted before saving, and the same startTime is
                        // also passed separately.
                        sharedPreferences.save(encryptedKey, startTime);
                    }
                    // Runs after the save, whether or not a reward was recorded.
                    IronSourceRewardedAdapter.onAdClosedInternal(
                            IronSourceRewardedAdapter.this
                    );
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdOpened(
                        AdInfo adInfo
                ) {
                    // Clears the reward flag at the start of each showing, so a reward from an
                    // earlier showing cannot be recorded again.
                    IronSourceRewardedAdapter.setAdShowing(
                            IronSourceRewardedAdapter.this, false
                    );
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdRewarded(
                        Placement placement, AdInfo adInfo
                ) {
                    IronSourceRewardedAdapter.setAdShowing(
                            IronSourceRewardedAdapter.this, true
                    );
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdShowFailed(
                        IronSourceError ironSourceError, AdInfo adInfo
                ) {
                    IronSourceRewardedAdapter.setAdShowing(
                            IronSourceRewardedAdapter.this, false
                    );
                }

                @Override // LevelPlayRewardedVideoListener
                public void onAdUnavailable() {
                    // onAdAvailable and onAdUnavailable only toggle setEnabled; neither touches
                    // the reward flag.
                    setEnabled(false);
                }
            };
        }
        LevelPlayRewardedVideoListener levelPlayRewardedVideoListener = rewardedListener;
        // Always passes, since the field was set above when it was null.
        Intrinsics.checkNotNull(levelPlayRewardedVideoListener);
        return levelPlayRewardedVideoListener;
    }
}

/*
 * Shows Unity Ads interstitials for the "Interstitial_Android" placement through BaseAdController
 * hooks. Loading passes a load listener that enables and resets the controller on success or
 * reports failure; refreshing shows the ad on the top activity with a show listener that disables
 * the controller when the ad starts, schedules the next refresh, and calls onCompleted when the ad
 * finishes or fails to show. Both listeners are created on first request and reused.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsInterstitial extends BaseAdController {
    public IUnityAdsLoadListener loadListener;
    public IUnityAdsShowListener showListener;

    /**
     * Static bridges the show listener and ShowAd use to reach instance members.
     */
    public static final IUnityAdsShowListener showListenerOf(UnityAdsInterstitial ad) {
        return ad.getShowListener();
    }

    public static final void invokeCallback(UnityAdsInterstitial ad) {
        ad.onCompleted();
    }

    public final IUnityAdsLoadListener getLoadListener() {
        // Created lazily and cached, so every load call passes the same listener object.
        if (this.loadListener == null) {
            this.loadListener = new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAdsInterstitial.this.setEnabled(true);
                    UnityAdsInterstitial.this.reset();
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    UnityAdsInterstitial.this.onFailure();
                }
            };
        }
        IUnityAdsLoadListener iUnityAdsLoadListener = this.loadListener;
        Intrinsics.checkNotNull(iUnityAdsLoadListener);
        return iUnityAdsLoadListener;
    }

    public final IUnityAdsShowListener getShowListener() {
        if (this.showListener == null) {
            this.showListener = new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    UnityAdsInterstitial.invokeCallback(UnityAdsInterstitial.this);
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    // setEnabled resolves to the enclosing controller, as the listener interface
                    // declares no such method.
                    setEnabled(false);
                    UnityAdsInterstitial.this.scheduleRefresh();
                }

                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s2) {
                    // A failed show reports failure and still calls onCompleted, so onCompleted
                    // runs after both a finished and a failed show.
                    UnityAdsInterstitial.this.onFailure();
                    UnityAdsInterstitial.invokeCallback(UnityAdsInterstitial.this);
                }
            };
        }
        IUnityAdsShowListener iUnityAdsShowListener = this.showListener;
        Intrinsics.checkNotNull(iUnityAdsShowListener);
        return iUnityAdsShowListener;
    }

    @Override
    public void loadAds() {
        UnityAds.load("Interstitial_Android", getLoadListener());
    }

    @Override
    public void refreshAds() {
        // The show is handed to ActivityRunner, which passes the top activity to ShowAd; the ad is
        // shown there with the cached show listener.
        ActivityRunner.Companion.runOnTopActivity(new ShowAd());
    }

    final class ShowAd extends Lambda implements Function1 {
        ShowAd() {
            super(1);
        }

        public final void showOn(Activity $this$runOnTopActivity) {
            Intrinsics.checkNotNullParameter($this$runOnTopActivity, "$this$runOnTopActivity");
            UnityAds.show($this$runOnTopActivity, "Interstitial_Android", UnityAdsInterstitial.showListenerOf(UnityAdsInterstitial.this));
        }

        @Override
        public Object invoke(Object p1) {
            showOn((Activity) p1);
            return Unit.INSTANCE;
        }
    }
}

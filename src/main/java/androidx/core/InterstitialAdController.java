/*
 * Loads and shows an interstitial ad and reports its lifecycle to BaseAdController. load() and
 * show() each run their work on the top activity through ActivityRunner. A successful load stores
 * the ad, attaches the full-screen callback, resets the controller and enables it; a failed load
 * clears the ad and calls onFailure. Showing with no stored ad disables the controller and
 * schedules a refresh. The same happens once an ad is on screen, and scheduleRefresh drops the
 * stored ad so a displayed ad is not shown again. Both callbacks are created on first use and
 * reused for later loads.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdController extends BaseAdController {

    /**
     * Created on the first getFullScreenCallback call and attached to each loaded ad.
     */
    public FullScreenContentCallback fullScreenCallback;
    /**
     * Created on the first getLoadCallback call and passed to every load.
     */
    public InterstitialAdLoadCallback loadCallback;
    /**
     * The last loaded ad; null before the first load, after a failed load and once scheduleRefresh
     * runs.
     */
    public InterstitialAd interstitialAd;

    private class LoadInterstitialAction extends Lambda implements Function1 {
        public LoadInterstitialAction() {
            super(1);
        }

        public final void loadAd(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "$this$runOnTopActivity");
            // The ad unit id comes from ConfigKeys.
            String adId = ConfigKeys.INSTANCE.getKey10();
            AdRequest request = new AdRequest.Builder().build();

            // Goes through the static accessor, which creates the callback on first use.
            InterstitialAdLoadCallback callback = fetchLoadCallback(InterstitialAdController.this);
            InterstitialAd.load(activity, adId, request, callback);
        }

        @Override
        public Object invoke(Object obj) {
            loadAd((Activity) obj);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void load() {
        ActivityRunner.Companion.runOnTopActivity(new LoadInterstitialAction());
    }

    @Override
    public void scheduleRefresh() {
        // Cleared before the base refresh so a later show() finds no ad and takes the refresh
        // path.
        this.interstitialAd = null;
        super.scheduleRefresh();
    }

    @Override
    public void show() {
        ActivityRunner.Companion.runOnTopActivity(new ShowInterstitialAction());
    }

    private class ShowInterstitialAction extends Lambda implements Function1 {
        public ShowInterstitialAction() {
            super(1);
        }

        public final void showAd(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "$this$runOnTopActivity");
            // With an ad loaded it is shown, and further controller state changes are left to the
            // full-screen callback.
            if (getInterstitialAd(InterstitialAdController.this) != null) {
                InterstitialAd ad = getInterstitialAd(InterstitialAdController.this);
                if (ad != null) {
                    ad.show(activity);
                }
                return;
            }

            // No ad to show: disable the controller and schedule a refresh, which also keeps the
            // ad field null.
            InterstitialAdController.this.setEnabled(false);
            InterstitialAdController.this.scheduleRefresh();
        }

        @Override
        public Object invoke(Object obj) {
            showAd((Activity) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessors let the inner action and callback classes read and change the controller's
     * state.
     */
    public static final InterstitialAd getInterstitialAd(InterstitialAdController instance) {
        return instance.interstitialAd;
    }

    public static final void setInterstitialAd(InterstitialAdController instance, InterstitialAd ad) {
        instance.interstitialAd = ad;
    }

    public static final InterstitialAdLoadCallback fetchLoadCallback(InterstitialAdController instance) {
        return instance.getLoadCallback();
    }

    public static final FullScreenContentCallback fetchFullScreenCallback(InterstitialAdController instance) {
        return instance.getFullScreenCallback();
    }

    public final InterstitialAdLoadCallback getLoadCallback() {
        // The null check makes this a create-once getter; the callback refers back to this
        // controller.
        if (this.loadCallback == null) {
            this.loadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                    super.onAdLoaded(interstitialAd);
                    setInterstitialAd(InterstitialAdController.this, interstitialAd);
                    InterstitialAd ad = getInterstitialAd(InterstitialAdController.this);
                    if (ad != null) {
                        // Attached right after storing so the show and dismiss events reach this
                        // controller.
                        ad.setFullScreenContentCallback(fetchFullScreenCallback(InterstitialAdController.this));
                    }
                    InterstitialAdController.this.reset();
                    InterstitialAdController.this.setEnabled(true);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "p0");
                    super.onAdFailedToLoad(loadAdError);
                    // Clears any earlier ad so show() will not display it after a failed reload.
                    setInterstitialAd(InterstitialAdController.this, null);
                    InterstitialAdController.this.onFailure();
                }
            };
        }
        InterstitialAdLoadCallback callback = this.loadCallback;
        Intrinsics.checkNotNull(callback);
        return callback;
    }

    public final FullScreenContentCallback getFullScreenCallback() {
        if (this.fullScreenCallback == null) {
            this.fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dismissal only invokes the base callback; the refresh was already scheduled
                    // when the ad was shown.
                    InterstitialAdController.this.invokeCallback();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Disabled as soon as the ad is on screen, and the refresh drops the displayed
                    // ad.
                    InterstitialAdController.this.setEnabled(false);
                    InterstitialAdController.this.scheduleRefresh();
                }
            };
        }
        FullScreenContentCallback callback = this.fullScreenCallback;
        Intrinsics.checkNotNull(callback);
        return callback;
    }
}

/*
 * Builds a standard-size banner ad view through a static companion and connects its load outcomes
 * to two callbacks supplied by the caller. The view is returned at once while the ad request is
 * still running, so only the callbacks report whether an ad arrived.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public abstract class BannerAd extends AdBase {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final View createBannerView(Context context, Function0 loadSuccess, Function0 loadFailed) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(loadSuccess, "loadSuccess");
            Intrinsics.checkNotNullParameter(loadFailed, "loadFailed");
            BaseAdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from the shared key holder. The listener is attached before
            // loadAd, so each load outcome reaches either loadSuccess or loadFailed.
            adView.setAdUnitId(ConfigKeys.INSTANCE.getKey9());
            adView.setAdListener(new BannerAdListener(loadSuccess, loadFailed));
            adView.loadAd(new AdRequest.Builder().build());
            return adView;
        }
    }
}

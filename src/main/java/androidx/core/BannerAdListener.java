/*
 * Turns banner ad load events into two no-argument callbacks: a load runs loadSuccess and a failed
 * load runs loadFailed, each after the base listener's own handling.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final Function0 loadSuccess;
    public final Function0 loadFailed;

    public BannerAdListener(Function0 loadSuccess, Function0 loadFailed) {
        super();
        this.loadSuccess = loadSuccess;
        this.loadFailed = loadFailed;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        // The error is checked for null but not passed on, so loadFailed gets no reason for the
        // failure.
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        this.loadFailed.invoke();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.loadSuccess.invoke();
    }
}

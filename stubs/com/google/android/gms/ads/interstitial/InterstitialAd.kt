package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import androidx.core.AdStandIn
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

// Stand-in for the Google Mobile Ads SDK's interstitial (not served): it loads through AdStandIn and
// shows a plain placeholder, telling its callback shown, then dismissed.

class InterstitialAd {
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }

    fun show(activity: Activity) = AdStandIn.show(activity, "Interstitial ad",
        { callback?.onAdShowedFullScreenContent() }, null, { callback?.onAdDismissedFullScreenContent() })

    companion object {
        // The context, unit id and request are ignored in this stub; the Mobile Ads SDK loads the
        // ad for that unit.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            AdStandIn.load({ callback.onAdLoaded(InterstitialAd()) }, { callback.onAdFailedToLoad(LoadAdError(3, "no fill")) })
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

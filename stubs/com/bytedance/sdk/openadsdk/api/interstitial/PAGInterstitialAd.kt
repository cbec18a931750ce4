package com.bytedance.sdk.openadsdk.api.interstitial

import android.app.Activity
import androidx.core.AdStandIn
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

// Stand-in for Pangle's interstitial (not served): it loads through AdStandIn and shows a plain
// placeholder, telling its callback shown, then dismissed.

class PAGInterstitialRequest

interface PAGInterstitialAdLoadListener {
    fun onAdLoaded(ad: PAGInterstitialAd)
    fun onError(code: Int, message: String)
}

abstract class PAGInterstitialAdInteractionCallback {
    open fun onAdShowed() {}
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
    open fun onAdShowFailed(pagErrorModel: PAGErrorModel) {}
}

class PAGInterstitialAd {
    private var callback: PAGInterstitialAdInteractionCallback? = null

    fun setAdInteractionCallback(callback: PAGInterstitialAdInteractionCallback?) { this.callback = callback }

    /**
     * Clicks and show failures are never reported in this stub; Pangle calls onAdClicked and
     * onAdShowFailed as they happen.
     */
    fun show(activity: Activity) = AdStandIn.show(activity, "Interstitial ad", { callback?.onAdShowed() }, null, { callback?.onAdDismissed() })

    companion object {
        @JvmStatic
        fun loadAd(slotId: String, request: PAGInterstitialRequest, listener: PAGInterstitialAdLoadListener) =
            AdStandIn.load({ listener.onAdLoaded(PAGInterstitialAd()) }, { listener.onError(20001, "no fill") })
    }
}

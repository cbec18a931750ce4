package com.bytedance.sdk.openadsdk.api.banner

import android.view.View
import android.widget.TextView
import androidx.core.AdStandIn
import app.BaseApp
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

// Stand-in for Pangle's banner (not served): it loads through AdStandIn; its view is a plain
// placeholder text.

class PAGBannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_W_320_H_50 = PAGBannerSize(320, 50)
    }
}

class PAGBannerRequest(val size: PAGBannerSize)

interface PAGBannerAdLoadListener {
    fun onAdLoaded(ad: PAGBannerAd?)
    fun onError(code: Int, message: String?)
}

abstract class PAGBannerAdInteractionCallback {
    open fun onAdShowed() {}
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
    open fun onAdShowFailed(pagErrorModel: PAGErrorModel) {}
}

class PAGBannerAd {
    val bannerView: View by lazy { TextView(BaseApp.getContext()).also { it.text = "Banner ad" } }

    /**
     * The callback is dropped in this stub, so shows and clicks go unreported, unlike Pangle,
     * which tells the callback of them.
     */
    fun setAdInteractionCallback(callback: PAGBannerAdInteractionCallback?) {}

    companion object {
        @JvmStatic
        fun loadAd(slotId: String, request: PAGBannerRequest, listener: PAGBannerAdLoadListener) =
            AdStandIn.load({ listener.onAdLoaded(PAGBannerAd()) }, { listener.onError(20001, "no fill") })
    }
}

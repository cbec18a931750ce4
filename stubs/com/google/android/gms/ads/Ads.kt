package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.AdStandIn

// Stand-in for the Google Mobile Ads SDK (not served): the request, errors, callbacks and the banner
// view the app calls. A banner loads through AdStandIn and shows a plain placeholder text.

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(p0: LoadAdError) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

open class BaseAdView(context: Context) : FrameLayout(context) {
    private var listener: AdListener? = null

    /**
     * Size and unit id are ignored in this stub; the Mobile Ads SDK uses them and refuses loadAd
     * until both are set.
     */
    fun setAdSize(size: AdSize) {}
    fun setAdUnitId(id: String) {}
    fun setAdListener(listener: AdListener) { this.listener = listener }

    fun loadAd(request: AdRequest) = AdStandIn.load({
        removeAllViews()
        addView(TextView(context).also { it.text = "Banner ad" })
        listener?.onAdLoaded()
    }, { listener?.onAdFailedToLoad(LoadAdError(3, "no fill")) })
}

class AdView(context: Context) : BaseAdView(context)

package com.ironsource.mediationsdk

import android.app.Activity
import androidx.core.AdStandIn
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * Stand-in for ironSource (not served): the rewarded video becomes available through AdStandIn once
 * its listener is set and after each showing; it shows a plain placeholder, telling the listener
 * opened, rewarded, then closed. The interstitial shows a placeholder and tells nobody.
 */
object IronSource {
    private var listener: LevelPlayRewardedVideoListener? = null

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener) {
        this.listener = listener
        loadRewarded()
    }

    private fun loadRewarded() = AdStandIn.load({ listener?.onAdAvailable(AdInfo()) }, { listener?.onAdUnavailable() })

    /**
     * Shows whether or not an ad is available and never calls onAdShowFailed; ironSource reports a
     * show failure when none is ready.
     */
    @JvmStatic
    fun showRewardedVideo(activity: Activity) = AdStandIn.show(activity, "Rewarded ad", { listener?.onAdOpened(AdInfo()) },
        { listener?.onAdRewarded(Placement(), AdInfo()) }, { listener?.onAdClosed(AdInfo()); loadRewarded() })

    @JvmStatic
    fun showInterstitial(activity: Activity) = AdStandIn.show(activity, "Interstitial ad", {}, null, {})
}

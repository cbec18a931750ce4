package com.bytedance.sdk.openadsdk.api.reward

import android.app.Activity
import androidx.core.AdStandIn

// Stand-in for Pangle's rewarded ad (not served): it loads through AdStandIn and shows a plain
// placeholder, telling its listener shown, rewarded, then dismissed.

class PAGRewardedRequest

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)

interface PAGRewardedAdLoadListener {
    fun onAdLoaded(ad: PAGRewardedAd)
    fun onError(code: Int, message: String)
}

interface PAGRewardedAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
    fun onUserEarnedReward(item: PAGRewardItem)
    fun onUserEarnedRewardFail(code: Int, message: String)
}

class PAGRewardedAd {
    private var listener: PAGRewardedAdInteractionListener? = null

    fun setAdInteractionListener(listener: PAGRewardedAdInteractionListener?) { this.listener = listener }

    /**
     * Always rewards 1 "reward" here; Pangle passes the ad's configured amount and name, and also
     * reports clicks.
     */
    fun show(activity: Activity) = AdStandIn.show(activity, "Rewarded ad", { listener?.onAdShowed() },
        { listener?.onUserEarnedReward(PAGRewardItem(1, "reward")) }, { listener?.onAdDismissed() })

    companion object {
        @JvmStatic
        fun loadAd(slotId: String, request: PAGRewardedRequest, listener: PAGRewardedAdLoadListener) =
            AdStandIn.load({ listener.onAdLoaded(PAGRewardedAd()) }, { listener.onError(20001, "no fill") })
    }
}

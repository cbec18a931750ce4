/*
 * Here show always reports COMPLETED and never calls onUnityAdsShowClick or onUnityAdsShowFailure,
 * which Unity Ads calls on a click or a failed show.
 */
package com.unity3d.ads

import android.app.Activity
import androidx.core.AdStandIn

// Stand-in for Unity Ads (not served): a placement loads through AdStandIn and shows a plain
// placeholder, telling its listener started, then complete.

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
}

object UnityAds {
    enum class UnityAdsLoadError { NO_FILL }
    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
    enum class UnityAdsShowError { NOT_READY }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) = AdStandIn.load({ listener.onUnityAdsAdLoaded(placementId) },
        { listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no fill") })

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) = AdStandIn.show(activity, "Interstitial ad",
        { listener.onUnityAdsShowStart(placementId) }, null,
        { listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED) })
}

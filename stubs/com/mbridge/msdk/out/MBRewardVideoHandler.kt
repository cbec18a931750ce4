package com.mbridge.msdk.out

import android.app.Activity
import androidx.core.AdStandIn

// Stand-in for Mintegral's rewarded video (not served): the handler loads through AdStandIn and
// shows a plain placeholder, telling its listener shown, video complete (the reward), then closed.

class MBridgeIds

class RewardInfo

interface RewardVideoListener {
    fun onLoadSuccess(ids: MBridgeIds)
    fun onVideoLoadSuccess(ids: MBridgeIds)
    fun onVideoLoadFail(ids: MBridgeIds, message: String)
    fun onAdShow(ids: MBridgeIds)
    fun onShowFail(ids: MBridgeIds, message: String)
    fun onVideoComplete(ids: MBridgeIds)
    fun onEndcardShow(ids: MBridgeIds)
    fun onVideoAdClicked(ids: MBridgeIds)
    fun onAdClose(ids: MBridgeIds, info: RewardInfo)
}

class MBRewardVideoHandler(private val activity: Activity, placementId: String, unitId: String) {
    private var listener: RewardVideoListener? = null
    private var ready = false

    fun setRewardVideoListener(listener: RewardVideoListener) { this.listener = listener }
    /**
     * The mute mode is ignored here, as are the placement and unit ids; Mintegral mutes as asked
     * and loads for that unit.
     */
    fun playVideoMute(mode: Int) {}
    fun isReady() = ready

    fun load() = AdStandIn.load({
        ready = true
        listener?.onLoadSuccess(MBridgeIds())
        listener?.onVideoLoadSuccess(MBridgeIds())
    }, { listener?.onVideoLoadFail(MBridgeIds(), "no fill") })

    fun show() {
        ready = false
        AdStandIn.show(activity, "Rewarded ad", { listener?.onAdShow(MBridgeIds()) },
            { listener?.onVideoComplete(MBridgeIds()) }, { listener?.onAdClose(MBridgeIds(), RewardInfo()) })
    }
}

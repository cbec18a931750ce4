/*
 * Wraps the Pangle banner SDK's callback-based loading in a coroutine and returns the banner view.
 * showBanner asks for a 320x50 banner and suspends until LoadListener resumes with the ad or null.
 * It then attaches an interaction callback that passes show and show-failure events on to the
 * caller's lambdas.
 */
package androidx.core

import android.content.Context
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class PangleBanner(): AdBase() {

    companion object {

        suspend fun loadBanner(request: PAGBannerRequest) : PAGBannerAd? {
           // The coroutine stays suspended until the listener resumes it; load errors resume with
           // null instead of throwing, so callers only need a null check.
           return suspendCancellableCoroutine { continuation ->
                PAGBannerAd.loadAd(ConfigKeys.key3,request,LoadListener(continuation))
            }
        }

        class LoadListener(private val continuation: CancellableContinuation<PAGBannerAd?>) : PAGBannerAdLoadListener {
            override fun onAdLoaded(ad: PAGBannerAd?) {
                Log.d("PangleBanner", "Load")
                continuation.resume(ad)
            }

            override fun onError(code: Int, message: String?) {
                // The code and message are dropped, so null is the only sign of failure.
                continuation.resume(null)
            }

        }


        fun createInteractionCallback(onShown: () -> Unit, onFailed: () -> Unit): PAGBannerAdInteractionCallback {
            return InteractionCallback(onShown, onFailed)
        }

        /**
         * Clicks and dismissals are ignored; only show events reach the lambdas.
         */
        class InteractionCallback(private val onShown: () -> Unit, private val onFailed: () -> Unit) : PAGBannerAdInteractionCallback() {
            override fun onAdClicked() {
            }
            override fun onAdDismissed() {
            }
            override fun onAdShowFailed(pagErrorModel: PAGErrorModel) {
                Log.d("PangleBanner", "adDidShowFail")
                onFailed.invoke()
            }
            override fun onAdShowed() {
                Log.d("PangleBanner", "adDidShow")
                onShown.invoke()
            }
        }

        suspend fun showBanner(context: Context, onShown: () -> Unit, onFailed: () -> Unit):View? {
            val ad = loadBanner(PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50) )
            if(ad!=null){
                Log.d("PangleBanner", "Load $ad")
                ad.setAdInteractionCallback(createInteractionCallback(onShown,onFailed))
                // onShown runs here as soon as the ad loads, and it can run again when the SDK
                // reports onAdShowed.
                onShown.invoke()
                return ad.bannerView
            }else{
                // When loading fails, onFailed runs and null is returned, with no interaction
                // callback attached.
                onFailed.invoke()
            }


            return  null;
        }


    }

}

/*
 * Creates the two ad controllers at start-up and turns requests into shows. start must run before
 * ads are used: it registers ActivityRunner, replaces both controllers with fresh ones that begin
 * loading, and restarts the collector of interstitial requests on the main thread.
 * RewardedAdManager.show installs a close callback on the rewarded controller and asks it to show.
 */
package androidx.core

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's ad controllers, created and loaded as the app starts: the rewarded ad behind
 * [RewardedAdManager], and the interstitial shown for each post to AppEvents.getInterstitialFlow()
 * (the game above level 10) unless ads are removed.
 */
object AdControllers {
    var rewarded: BaseAdController = RewardedAdController()
        private set
    var interstitial: BaseAdController = InterstitialAdController()
        private set
    private var scope: CoroutineScope? = null

    fun start(app: Application) {
        ActivityRunner.instance.register(app)
        rewarded = RewardedAdController().also { it.loadAds() }
        interstitial = InterstitialAdController().also { it.loadAds() }
        // Cancelling the previous scope keeps a second start from leaving two collectors, which
        // would refresh the interstitial twice for each request.
        scope?.cancel()
        scope = MainScope().also {
            it.launch {
                // adsRemoved is read at each request, so buying ad removal stops interstitials
                // without restarting the collector.
                AppEvents.getInterstitialFlow().collect { if (!ReaderSettings.adsRemoved.value) interstitial.refreshAds() }
            }
        }
    }
}

/**
 * The rewarded-ad front end: shows the rewarded ad through its controller. [onLoading] is told true
 * as the ad is asked for; as it closes, [onReward] runs if it was watched, then [onDismiss]. With no
 * ad loaded nothing is granted: [onDismiss] runs at once, and the controller goes on loading.
 */
object RewardedAdManager {
    fun show(onLoading: (Boolean) -> Unit, onDismiss: () -> Unit, onReward: () -> Unit) {
        onLoading(true)
        val ad = AdControllers.rewarded
        if (!ad.enabled) {
            onDismiss()
            return
        }
        ad.setCallbacks({
            if (ad.isRewarded) onReward()
            onDismiss()
        }, null)
        ad.refreshAds()
    }
}

/*
 * Holds settings shared by the ad code: the coroutine contexts the controllers run in and the ad
 * counts for each list position.
 */
package androidx.core

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The base of the banner networks' classes (AdMob's [BannerAd], [PangleBanner]). */
abstract class AdBase

/** The contexts the ad controllers' background work runs in: [Feed] holds their jobs, [IO] runs the back-off wait (a test may set its own). */
object CoroutineContexts {
    /**
     * The SupervisorJob keeps one failed ad job from cancelling the other jobs under Feed.
     */
    val Feed: CoroutineContext = SupervisorJob() + CoroutineName("Feed")
    var IO: CoroutineContext = Dispatchers.IO
}

/** How many ads [BaseAdController.fillAds] puts at a list position: 0 (the default) adds one to an empty list, -1 none, n that many. */
object AdCounts {
    val counts = mutableMapOf<Int, Int>()

    fun countFor(position: Int): Int = counts[position] ?: 0
}

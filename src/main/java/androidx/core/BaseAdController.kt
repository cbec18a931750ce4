/*
 * Holds an ad controller's shared state: the enabled and loading flags, a failure count and two
 * callbacks. Subclasses override load/show or loadAds/refreshAds. Failures go through onFailure
 * into scheduleRefresh, which retries at once or after a delay. Dismissal and completion both run
 * invokeCallback.
 */
package androidx.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAdController(
) {
    var enabled = false
    var loading = false
    private var primaryCallback: (() -> Unit)? = null
    private var fallbackCallback: (() -> Unit)? = null
    private var failureCount = 0

    open fun loadAds() = load()

    /** Loads an ad: the controllers override this or [loadAds]. */
    open fun load() {}

    /** Shows the loaded ad: the controllers override this or [refreshAds]. */
    open fun show() {}

    open fun refreshAds() = show()

    /** Whether the ad being shown was watched to its reward. */
    var isRewarded = false

    fun markRewarded(value: Boolean) {
        isRewarded = value
    }

    /** The ad closed: the caller's callback runs. */
    fun notifyDismissed() = invokeCallback()

    open fun onCompleted() = invokeCallback()

    private var refreshJob: Job? = null

    /**
     * With fewer than 3 failures it loads at once. Otherwise one delayed job replaces any pending
     * one, waits 600000 ms, then on the main dispatcher zeroes the count and recurses, which then
     * loads.
     */
    open fun scheduleRefresh() {
        if (failureCount < 3) {
            loadAds()
        } else {
            // Cancel any pending refresh
            refreshJob?.cancel()
            refreshJob = null

            // Schedule refresh after delay
            val job = CoroutineScope(CoroutineContexts.Feed).launch(CoroutineContexts.IO) {
                delay(600000) // 10 minutes
                withContext(Dispatchers.Main) {
                    failureCount = 0
                    scheduleRefresh()
                }
            }
            job.start()
            refreshJob = job
        }
    }

    /**
     * Example: the first and second failures reload immediately, while the third sets failureCount
     * to 3 and defers the reload.
     */
    open fun onFailure() {
        enabled = false
        failureCount++
        scheduleRefresh()
    }

    open fun reset() {
        failureCount = 0
        refreshJob?.cancel()
        refreshJob = null
    }

    open fun stop() {
        loading = false
    }

    /**
     * A countFor of 0 adds the position only to an empty list, -1 adds nothing, and a count n adds
     * it n times.
     */
    open fun fillAds(
        adsList: MutableList<Int>,
        position: Int
    ) {
        if (!enabled) return
        when (val count = AdCounts.countFor(position)) {
            0 -> if (adsList.isEmpty()) adsList.add(position)
            -1 -> { }
            else -> repeat(count) {
                adsList.add(position)
            }
        }
    }

    fun setCallbacks(primary: (() -> Unit)?, fallback: (() -> Unit)?) {
        primaryCallback?.let { primaryCallback = null }
        fallbackCallback?.let { fallbackCallback = null }
        primaryCallback = primary
        fallbackCallback = fallback
    }

    /**
     * The fallback runs only while loading and when it is set. Otherwise the primary runs, and
     * nothing runs if that is null.
     */
    fun invokeCallback() {
        if (loading) {
            if (fallbackCallback != null) {
                fallbackCallback?.invoke()
            } else {
                primaryCallback?.invoke()
            }
        } else {
            primaryCallback?.invoke()
        }
    }

    open fun release() = reset()

    companion object
}

/*
 * Drives RewardedAdController with every load failing and checks that it makes three loads at
 * once, then waits ten minutes before a fourth. CoroutineContexts.IO is swapped for a
 * StandardTestDispatcher so that virtual time runs the retries, and restore puts both shared
 * globals back after each test.
 */
package androidx.core

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRetryTest {
    private val clock = StandardTestDispatcher()

    @After
    fun restore() {
        AdStandIn.failLoads = false
        CoroutineContexts.IO = Dispatchers.IO
    }

    private fun run(millis: Long) {
        clock.scheduler.advanceTimeBy(millis)
        clock.scheduler.runCurrent()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun threeFailedLoadsThenTheTenMinuteWait() {
        CoroutineContexts.IO = clock
        shadowOf(Looper.getMainLooper()).idle()
        AdStandIn.failLoads = true
        val ad = RewardedAdController()
        val before = AdStandIn.loads
        ad.loadAds()
        run(0)
        assertEquals(3, AdStandIn.loads - before)

        // The 599_999 ms here plus the 1 ms below make 600_000 ms, so no load may happen until the
        // full ten minutes have passed.
        run(599_999)
        assertEquals(3, AdStandIn.loads - before)

        AdStandIn.failLoads = false
        run(1)
        assertEquals(4, AdStandIn.loads - before)
        assertTrue(ad.enabled)
    }
}

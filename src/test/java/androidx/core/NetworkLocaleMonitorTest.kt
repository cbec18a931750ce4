/*
 * Checks, through Robolectric's ConnectivityManager shadow, that NetworkLocaleMonitor can register
 * its network callback, unregister it and register it again. The end state must be exactly one
 * registered callback, neither none nor a leftover duplicate.
 */
package androidx.core

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkLocaleMonitorTest {
    @Test
    fun registeringAgainAfterUnregisteringListensAgain() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkLocaleMonitor.registerNetworkCallback(context)
        NetworkLocaleMonitor.unregisterNetworkCallback()
        NetworkLocaleMonitor.registerNetworkCallback(context)
        assertEquals(1, shadowOf(cm).networkCallbacks.size)
    }
}

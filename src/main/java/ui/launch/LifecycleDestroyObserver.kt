/*
 * Reacts only to the Destroyed state by clearing GlobalStore and unregistering the network
 * callback that MainCompose registers at start. Every other state is ignored.
 */
package ui.launch

import androidx.core.GlobalStore
import androidx.core.NetworkLocaleMonitor
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

class LifecycleDestroyObserver : LifecycleObserver {
    override fun onStateChanged(state: Lifecycle.State) {
        when (state) {
            Lifecycle.State.Destroyed -> {
                GlobalStore.clear()
                NetworkLocaleMonitor.unregisterNetworkCallback()
            }

            else -> {}
        }
    }
}

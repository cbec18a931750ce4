package ui.main

import androidx.core.en1
import androidx.core.we2
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

class LifecycleDisposeObserver(private val action: () -> Unit, private val ref: we2, private val lifecycle: Lifecycle) : LifecycleObserver {
    override fun onStateChanged(state: Lifecycle.State) {
        en1.b("onStateChanged",state.toString())
        // Only Destroyed runs the action and then calls MainScreen2.onDestroyed; every state
        // change is logged.
        if (state === Lifecycle.State.Destroyed) {
            action.invoke()
            MainScreen2.onDestroyed(ref, lifecycle)
        }
    }
}

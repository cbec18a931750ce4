/*
 * Runs a cleanup action when the observed lifecycle reports Destroyed, then unregisters whichever
 * observer the shared reference holds and clears that reference.
 */
package ui.main

import android.util.Log
import kotlin.jvm.internal.Ref
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

class LifecycleDisposeObserver(private val action: () -> Unit, private val ref: Ref.ObjectRef<LifecycleObserver>, private val lifecycle: Lifecycle) : LifecycleObserver {
    override fun onStateChanged(state: Lifecycle.State) {
        Log.d("onStateChanged",state.toString())
        if (state === Lifecycle.State.Destroyed) {
            action.invoke()
            // Removal uses the reference, not this, so the caller must have stored the registered
            // observer there; a null reference skips removal.
            ref.element?.let { lifecycle.removeObserver(it) }
            ref.element = null
        }
    }
}

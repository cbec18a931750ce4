/*
 * Runs a cleanup callback when a lifecycle is destroyed, then detaches itself through a shared ref
 * that its creator fills with this same instance.
 */
package ui.launch

import android.util.Log
import kotlin.jvm.internal.Ref
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

// Calls launchDestroy once the lifecycle is destroyed and then stops observing it
internal class LaunchStateObserver(
	private val launchDestroy: () -> Unit,
	private val observerRef: Ref.ObjectRef<LifecycleObserver?>,
	private val lifecycle: Lifecycle,
) : LifecycleObserver {
	override fun onStateChanged(state: Lifecycle.State) {
		Log.d("onStateChanged", state.toString())
		if (state == Lifecycle.State.Destroyed) {
			launchDestroy()
			unregisterObserver()
		}
	}

	private fun unregisterObserver() {
		observerRef.element?.let { observer ->
			lifecycle.removeObserver(observer)
		}
		// With the ref cleared, a repeated call removes nothing.
		observerRef.element = null
	}
}

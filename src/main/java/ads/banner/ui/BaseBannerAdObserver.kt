/*
 * Once the owner reaches Destroyed, clears the banner view and unregisters this observer through
 * the shared holder, which is then set to null so a repeated Destroyed event removes nothing.
 */
package ads.banner.ui

import kotlin.jvm.internal.Ref
import moe.tlaster.precompose.lifecycle.LifecycleOwner
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

internal class BaseBannerAdObserver(
    private val clearViewAction: () -> Unit,
    private val observerRef: Ref.ObjectRef<LifecycleObserver>,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {
    override fun onStateChanged(state: Lifecycle.State) {
        if (state == Lifecycle.State.Destroyed) {
            clearViewAction()
            observerRef.element?.let {
                lifecycleOwner.lifecycle.removeObserver(it)
            }
            observerRef.element = null
        }
    }
}

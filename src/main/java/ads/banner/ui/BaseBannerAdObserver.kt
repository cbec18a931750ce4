package ads.banner.ui

import androidx.core.we2
import androidx.core.yj1
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

internal class BaseBannerAdObserver(
    private val clearViewAction: () -> Unit,
    private val observerRef: we2<LifecycleObserver>,
    private val lifecycleOwner: yj1
) : LifecycleObserver {
    override fun onStateChanged(state: Lifecycle.State) {
        // On Destroyed, passes the held observer to lifecycle.a once, then nulls the holder so a
        // repeated Destroyed skips that call.
        if (state == Lifecycle.State.Destroyed) {
            clearViewAction()
            observerRef.b?.let {
                lifecycleOwner.lifecycle.a(it)
            }
            observerRef.b = null
        }
    }
}

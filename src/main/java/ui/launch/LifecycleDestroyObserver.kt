package ui.launch

import androidx.core.p12
import androidx.core.vs0
import moe.tlaster.precompose.lifecycle.a
import moe.tlaster.precompose.lifecycle.b

class LifecycleDestroyObserver : b {
    override fun a(state: a.a) {
        when (state) {
            // Only Destroyed triggers cleanup. All other states are ignored.
            a.a.Destroyed -> {
                vs0.e.b().d()
                p12.a.f()
            }

            else -> {}
        }
    }
}

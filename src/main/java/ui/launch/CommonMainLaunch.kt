/*
 * Builds the root composable inside the custom composition locals. It registers a
 * CycleTimerViewModel with GlobalStore, keeps a LifecycleDestroyObserver attached to the
 * lifecycle, runs one-time startup work, and then shows the navigation host and a global screen.
 */
package ui.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import android.util.Log
import androidx.core.AppNavHost
import androidx.core.AuthSession
import androidx.core.CycleTimerViewModel
import androidx.core.GlobalScreen
import androidx.core.GlobalStore
import androidx.core.ScreenEvent
import androidx.core.NetworkLocaleMonitor
import androidx.core.SoundManager
import androidx.navigation.compose.rememberNavController
import app.BaseApp
import moe.tlaster.precompose.lifecycle.LifecycleOwner
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import moe.tlaster.precompose.viewmodel.viewModel
import unnamed.CustomCompositionLocalProvider

@Composable
fun MainCompose(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    CustomCompositionLocalProvider {

        // GlobalStore.register is called again on each recomposition of this block.
        GlobalStore.register(viewModel(CycleTimerViewModel::class) { CycleTimerViewModel() })
        // This effect is keyed on the lifecycle, so a new lifecycle removes the old observer and
        // adds a fresh one.
        DisposableEffect(lifecycleOwner.lifecycle) {
            val observer = LifecycleDestroyObserver()
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                Log.d("MainCompose", "onDispose")
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Keyed on Unit, so it runs once while this content stays composed. The Start event is
        // sent only when privacyPolicyState is true.
        LaunchedEffect(Unit) {
            NetworkLocaleMonitor.registerNetworkCallback(BaseApp.getContext())
            if (AuthSession.instance.privacyPolicyState) {
                GlobalStore.viewModel().handleEvent(ScreenEvent.Start)
            }
            SoundManager.companion.getInstance().resumePlayer()
        }
        AppNavHost(rememberNavController())
        // The GlobalScreen callback sends the same Start event without checking
        // privacyPolicyState.
        GlobalScreen { GlobalStore.viewModel().handleEvent(ScreenEvent.Start) }
    }
}

// Stand-in for PreCompose's Android entry point: moe.tlaster:precompose-android is not served
// here, and the served desktop build (precompose-jvm) has no Android entry. It hosts what
// precompose's lifecycle, state holder, saved state and back dispatcher need on an activity.
package moe.tlaster.precompose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleOwner
import moe.tlaster.precompose.lifecycle.LifecycleRegistry
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import moe.tlaster.precompose.stateholder.LocalSavedStateHolder
import moe.tlaster.precompose.stateholder.LocalStateHolder
import moe.tlaster.precompose.stateholder.SavedStateHolder
import moe.tlaster.precompose.stateholder.StateHolder
import moe.tlaster.precompose.ui.BackDispatcher
import moe.tlaster.precompose.ui.BackDispatcherOwner
import moe.tlaster.precompose.ui.LocalBackDispatcherOwner

@Composable
fun PreComposeApp(content: @Composable () -> Unit = {}) {
    // Kept in the activity's ViewModelStore, so it outlives configuration changes and is
    // destroyed with the activity.
    val holder = viewModel { PreComposeHolder() }
    val androidLifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
    DisposableEffect(androidLifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Event.ON_RESUME -> holder.lifecycle.updateState(Lifecycle.State.Active)
                Event.ON_PAUSE -> holder.lifecycle.updateState(Lifecycle.State.InActive)
                else -> Unit
            }
        }
        androidLifecycle.addObserver(observer)
        onDispose { androidLifecycle.removeObserver(observer) }
    }
    val canHandleBackPress by holder.backDispatcher.canHandleBackPress.collectAsState(false)
    BackHandler(canHandleBackPress) { holder.backDispatcher.onBackPress() }
    val parentRegistry = LocalSaveableStateRegistry.current
    val savedStateHolder = remember(parentRegistry) { SavedStateHolder("root", parentRegistry) }
    DisposableEffect(savedStateHolder) { onDispose { savedStateHolder.close() } }
    CompositionLocalProvider(
        LocalLifecycleOwner provides holder,
        LocalStateHolder provides holder.stateHolder,
        LocalBackDispatcherOwner provides holder,
        LocalSavedStateHolder provides savedStateHolder,
        content = content,
    )
}

private class PreComposeHolder : androidx.lifecycle.ViewModel(), LifecycleOwner, BackDispatcherOwner {
    override val lifecycle = LifecycleRegistry()
    override val backDispatcher = BackDispatcher()
    val stateHolder = StateHolder()

    override fun onCleared() {
        lifecycle.updateState(Lifecycle.State.Destroyed)
        stateHolder.close()
    }
}

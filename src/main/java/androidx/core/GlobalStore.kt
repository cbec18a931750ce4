/*
 * Keeps one registered CycleTimerViewModel and a visibility flag in step: register sets both,
 * clear unsets both, and viewModel() throws IllegalStateException while none is registered. The
 * dismiss actions reach the view model through viewModel().
 */
package androidx.core

/** Holds the app-wide view model that the root composable registers, so any part can dispatch to it. */
object GlobalStore {
    private var viewModel: CycleTimerViewModel? = null
    private val visible = androidx.compose.runtime.mutableStateOf(false)

    fun register(viewModel: CycleTimerViewModel) {
        this.viewModel = viewModel
        visible.value = true
    }

    /** Whether a view model is registered, so the app-wide dialogs may show. */
    fun isVisible(): androidx.compose.runtime.State<Boolean> = visible

    fun viewModel(): CycleTimerViewModel = checkNotNull(viewModel) { "CycleTimerViewModel is not registered" }

    fun clear() {
        viewModel = null
        visible.value = false
    }
}

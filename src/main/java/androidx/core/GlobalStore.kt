package androidx.core

/** Holds the app-wide view model that the root composable registers, so any part can dispatch to it. */
object GlobalStore {
    private var viewModel: CycleTimerViewModel? = null

    fun register(viewModel: CycleTimerViewModel) {
        this.viewModel = viewModel
    }

    fun viewModel(): CycleTimerViewModel = checkNotNull(viewModel) { "CycleTimerViewModel is not registered" }

    fun clear() {
        viewModel = null
    }
}

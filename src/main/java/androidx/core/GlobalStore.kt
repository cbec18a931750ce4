package androidx.core

/** Holds the app-wide view model that the root composable registers, so any part can dispatch to it. */
object GlobalStore {
    private var viewModel: GlobalViewModel? = null

    fun register(viewModel: GlobalViewModel) {
        this.viewModel = viewModel
    }

    fun viewModel(): GlobalViewModel = checkNotNull(viewModel) { "GlobalViewModel is not registered" }

    fun clear() {
        viewModel = null
    }
}

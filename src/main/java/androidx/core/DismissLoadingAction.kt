/*
 * Sends Loading(false) to the view model registered in GlobalStore, which throws if none is
 * registered.
 */
package androidx.core

/**
 * Dismissing only hides the background dialog; no other state changes.
 */
object DismissLoadingAction : () -> Unit {

    override fun invoke() {
        GlobalStore.viewModel().handleEvent(ScreenEvent.Loading(false))
    }

}

/*
 * Returns the registered screen view model to ScreenEvent.Idle through GlobalStore.
 */
package androidx.core

/**
 * The upgrade dialog's update callback only dispatches DismissUpgrade.
 */
object DismissUpgradeAction : () -> Unit {

    override fun invoke() {
        GlobalStore.viewModel().handleEvent(ScreenEvent.Idle)
    }

}

package androidx.core

/**
 * Marks the ring bar as shown before hiding the congratulation dialog.
 */
object EnableAndDispatchAction : () -> Unit {

    override fun invoke() {
        AuthSession.setRingBarShown(true)
        GlobalStore.viewModel().dispatch(GlobalAction.SetCongratulationVisible(false))
    }

}

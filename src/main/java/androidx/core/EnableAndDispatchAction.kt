/*
 * Dismiss callback that marks the ring bar as shown, then sends Running(false) to the view model.
 */
package androidx.core

object EnableAndDispatchAction : () -> Unit {

    override fun invoke() {
        AuthSession.instance.setRingBarShown(true)
        GlobalStore.viewModel().handleEvent(ScreenEvent.Running(false))
    }

}

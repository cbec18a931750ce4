/*
 * Stateless callback that sends a Start event to the shared view model.
 */
package androidx.core

object AgreeEventAction : () -> Unit {

    override fun invoke() {
        GlobalStore.viewModel().handleEvent(ScreenEvent.Start)
    }

}

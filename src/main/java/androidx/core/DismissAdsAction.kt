/*
 * Resets the registered screen view model by sending ScreenEvent.Reset through GlobalStore.
 */
package androidx.core

/**
 * Dismiss callback for the ads dialog shown when adsInfo type is 1.
 */
object DismissAdsAction : () -> Unit {

    override fun invoke() {
        GlobalStore.viewModel().handleEvent(ScreenEvent.Reset)
    }

}

package androidx.core

/**
 * This can only show loading, and hiding needs ShowLoading(false), as DismissAction sends.
 */
internal class ToggleCallback(private val actionChannel: ActionChannel) : Function1<Boolean, Unit> {
    override operator fun invoke(show: Boolean) {
        // Only the switch to true is forwarded; false is ignored here.
        if (show) {
            actionChannel.dispatch(lv2.d(show))
        }
    }
}

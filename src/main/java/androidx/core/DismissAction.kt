/*
 * A no-argument callback that dispatches lv2.d(false) to its action channel.
 */
package androidx.core

internal class DismissAction(private val actionChannel: ActionChannel) : () -> Unit {
    override operator fun invoke() {
        actionChannel.dispatch(lv2.d(false))
    }
}

/*
 * A no-argument callback object that hands off to PlatformUtils.exitApp.
 */
package androidx.core

/**
 * Negative action of the info dialog: declining closes the whole app.
 */
object ExitAppAction : () -> Unit {

    override fun invoke() {
        unnamed.PlatformUtils.exitApp()
    }

}

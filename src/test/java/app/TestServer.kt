/*
 * Shared setup for the app tests. gameServer builds the local game server on the port named by
 * base_url, and returningPlayer writes the device state of a player who has used the app before.
 * ReturningPlayerTest starts the server and primes that state before each test, then stops the
 * server after it. startOnMainScreen must run inside a test after that setup: it returns only once
 * the main screen shows and the launch screen's login collector is gone, and only then applies the
 * forced server code.
 */
package app

import android.net.Uri
import android.provider.Settings
import androidx.core.AppEvents
import androidx.core.AuthSession
import com.leedoitsoft.jigsawitall.shared.R
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import server.GameServer

/** The game-server stand-in, on the port that the app's base_url setting names. */
fun gameServer() = GameServer(Uri.parse(BaseApp.getContext().getString(R.string.base_url)).port)

/** The device as the app has seen it before: it has an Android ID, and its player agreed to the privacy policy and saw the welcome. */
fun returningPlayer() {
    Settings.Secure.putString(BaseApp.getContext().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    AuthSession.instance.setPrivacyPolicyState(true)
    AuthSession.instance.setRingBarShown(true)
}

/** An app test against the game-server stand-in, as a returning player, with Robolectric's media player playing. */
abstract class ReturningPlayerTest {
    protected val server = gameServer()

    @Before
    fun startServerForReturningPlayer() {
        server.start()
        returningPlayer()
        // The login count is reset for each test, so logins from an earlier test in the same
        // process do not carry over into a task's progress.
        AppEvents.loginCount.value = 0
        Screen.allowMedia()
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the app and waits for the main screen; the server then answers every call with [serverCode] if given. */
    protected fun startOnMainScreen(serverCode: Int? = null): ActivityController<MainActivity> {
        val controller = Screen.start()
        Screen.runUntil(15_000) { "PLAY" in Screen.texts(controller.get()) }
        // The launch screen fades out meanwhile; until it has gone (its login collector with it), a later login would open the main screen again.
        Screen.runUntil(10_000) { AppEvents.loginCount.subscriptionCount.value == 0 }
        // Set only after the main screen is up, so the launch's own calls still get normal
        // answers; null forces no code.
        server.forcedCode = serverCode
        return controller
    }
}

/*
 * Tests the account dialog's Google sign-in and the activation dialog, starting MainActivity
 * through BottomBarTest. GoogleSignIn.chosenAccount sets the account that sign-in returns, and
 * forgetAccount clears it after every test so that no account carries over. A successful sign-in
 * is bound by the server, shows the greeting and uid and turns ReaderSettings.enabled on; a
 * cancelled one shows an error toast and keeps the sign-in button.
 */
package app

import android.app.Activity
import android.content.Intent
import androidx.core.ReaderSettings
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The account tests, a class each (see ShopTest). */
abstract class AccountTest : BottomBarTest() {
    @After
    fun forgetAccount() {
        GoogleSignIn.chosenAccount = null
    }

    /** Opens the account dialog, taps Google sign-in and lets the sign-in screen answer with [result]. */
    protected fun signInWithGoogle(result: Int): ActivityController<MainActivity> {
        val controller = openFromBottomBar(0, "Sign in with Google")
        val activity = controller.get()
        Screen.click(activity, "Sign in with Google")
        // The click starts the sign-in activity for a result; Robolectric records that intent so
        // the test can answer it with the given result code.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, result, Intent())
        // 2000 ms lets the result's handling, including any server call, finish before callers
        // check the screen.
        Screen.runFor(2000)
        return controller
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class GoogleSignInTest : AccountTest() {
    @Test
    fun theChosenAccountIsBoundByTheServerAndItsNameShows() {
        GoogleSignIn.chosenAccount = GoogleSignInAccount("g-1", "id-token", "Ada", "ada@example.com")
        val controller = signInWithGoogle(Activity.RESULT_OK)
        val activity = controller.get()
        // The greeting depends on the server's reply, so up to 3000 ms more are run before the
        // texts are checked.
        Screen.runUntil(3_000) { "Hello, Ada" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Hello, Ada", "UID:1")))
        assertTrue(ReaderSettings.enabled.value)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CancelledGoogleSignInTest : AccountTest() {
    @Test
    fun aCancelledSignInLeavesTheUserUnboundWithTheErrorText() {
        val controller = signInWithGoogle(Activity.RESULT_CANCELED)
        val activity = controller.get()
        assertEquals("Google sign-in failed", ShadowToast.getTextOfLatestToast())
        assertFalse(ReaderSettings.enabled.value)
        assertTrue("Sign in with Google" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ActivationTest : BottomBarTest() {
    @Test
    fun theActivationDialogShowsTheServersStepsAndItsDrawStepOpensTheLuckyDraw() {
        val controller = startOnMainScreen()
        val activity = controller.get()
        // The activation button is the icon button in the top-right corner, with its left edge
        // past 280 and its top above 100. At mdpi one dp is one pixel, so on this 360 by 640 dp
        // screen these bounds are in dp as well.
        Screen.click(Screen.iconButtons(activity).first { it.boundsInRoot.left > 280f && it.boundsInRoot.top < 100f })
        // The step's text carries its progress: 0 of 3 draws done.
        Screen.runUntil(5_000) { "Lucky draw 3 times(0/3)" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), "Lucky draw 3 times(0/3)" in Screen.texts(activity))

        // The Activate button in the row that holds Lucky draw should open the lucky-draw screen,
        // recognised by its GO button and LUCKY DRAW title.
        Screen.clickInRow(activity, "Activate", "Lucky draw")
        Screen.runUntil(5_000) { "GO" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), "LUCKY DRAW" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

/*
 * Drives the app's login-time dialogs under Robolectric against a GameServer whose fields each
 * test sets before the activity starts: privacy consent, the lock-out after a refused login, the
 * stamina countdown, a house ad, and optional and forced updates. Each class starts MainActivity
 * through Screen and polls the Compose semantics with Screen.runUntil. It then asserts on the
 * texts shown, AuthSession flags, the stamina state flow or the intent the app started. Every test
 * ends by taking its activity through pause, stop and destroy.
 */
package app

import android.provider.Settings
import androidx.core.AuthSession
import androidx.core.GlobalStore
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.GameServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PrivacyConsentTest {
    /**
     * This class builds its own server instead of inheriting one, starts it inside the test, and
     * stopServer shuts it after each test, including one that fails.
     */
    private val server = gameServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstStartAsksConsentThenLogsInAndWelcomesOnce() {
        server.start()
        // The device id and login counter are set before the activity starts, so the start reads
        // this first-start state and the consent dialog comes before any login.
        Settings.Secure.putString(BaseApp.getContext().contentResolver, Settings.Secure.ANDROID_ID, "device-new")
        androidx.core.AppEvents.loginCount.value = 0
        Screen.allowMedia()
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runUntil(5_000) { "Agree" in Screen.texts(activity) }
        // Two more seconds pass with the dialog open; PLAY appearing meanwhile would mean the app
        // logged in without consent.
        Screen.runFor(2_000)
        assertFalse("no login before consent", "PLAY" in Screen.texts(activity))

        Screen.click(activity, "Agree")
        // Agreeing must lead to both the main screen's PLAY and the welcome dialog's Go; 15 s
        // leaves room for the login round trip to the running server.
        Screen.runUntil(15_000) { "PLAY" in Screen.texts(activity) && "Go" in Screen.texts(activity) }
        assertTrue(AuthSession.instance.privacyPolicyState)
        assertFalse("Agree" in Screen.texts(activity))
        assertTrue("+100" in Screen.texts(activity))
        // Closing the welcome dialog must remove it and leave ringBarIsShow set after a second of
        // running.
        Screen.click(activity, "Go")
        Screen.runFor(1_000)
        assertFalse("Go" in Screen.texts(activity))
        assertTrue(AuthSession.instance.ringBarIsShow)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LockOutTest : ReturningPlayerTest() {
    @Test
    fun aBannedLoginShowsTheLockOutWhoseExitCountsDownFromFive() {
        // The server is made to answer with code 18, on which the suspension text below is
        // expected.
        server.forcedCode = 18
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runUntil(5_000) { "This account has been suspended." in Screen.texts(activity) }
        // matches needs the whole text to be one digit followed by "s". Some time passes before
        // the poll finds the label, so any value from 1 to 5 is accepted, not only 5.
        val first = Screen.texts(activity).first { it.matches(Regex("\\ds")) }
        assertTrue(first, first.removeSuffix("s").toInt() in 1..5)
        // The countdown must reach 0s within seven more seconds, and the main screen must still
        // not be showing.
        Screen.runUntil(7_000) { "0s" in Screen.texts(activity) }
        assertFalse("PLAY" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StaminaCountdownTest : ReturningPlayerTest() {
    @Test
    fun theCountdownToTheNextPointRefreshesStaminaFromTheServer() {
        // Nine stamina points with five seconds to the next: the top bar counts down, then the
        // count must read 10 and the timer must have stopped.
        server.startStamina = 9
        server.staminaSeconds = 5
        val controller = startOnMainScreen()
        val activity = controller.get()
        val progress = GlobalStore.viewModel().getProgressStateFlow()
        assertEquals(9, progress.value.count)
        // Any of 00:02 to 00:05 is accepted, because the first poll may land a few seconds into
        // the countdown.
        Screen.runUntil(2_000) { Screen.texts(activity).any { it.matches(Regex("00:0[2-5]")) } }

        // Both conditions are awaited together: the new count from the server and the countdown
        // text gone from the bar.
        Screen.runUntil(9_000) { progress.value.count == 10 && Screen.texts(activity).none { it.startsWith("00:") } }
        assertFalse(progress.value.isRunning)
        assertFalse(Screen.texts(activity).any { it.startsWith("00:") })
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class HouseAdTest : ReturningPlayerTest() {
    @Test
    fun theHouseAdReportsShownAndClickedAndOpensItsPage() {
        // The server offers a house ad after login. adReports collects each pair the app reports:
        // 7 to 1 once the ad shows, and a second pair, 7 to 2, after the click.
        server.houseAd = true
        val controller = startOnMainScreen()
        val activity = controller.get()
        Screen.runUntil(5_000) { "Download" in Screen.texts(activity) && server.adReports.isNotEmpty() }
        assertEquals(listOf(7 to 1), server.adReports)
        // The ad's countdown starts at 5s, and by the time the poll sees the ad it may already
        // read 4s.
        assertTrue("5s" in Screen.texts(activity) || "4s" in Screen.texts(activity))
        // The ad's picture, once loaded, takes its spinner's place.
        fun spinners() = Screen.nodes(activity).count { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }
        // spinners counts every indeterminate progress node in the window and its dialogs, so zero
        // also means no other spinner is left on screen.
        Screen.runUntil(3_000) { spinners() == 0 }
        assertEquals(0, spinners())

        Screen.click(activity, "Download")
        Screen.runUntil(3_000) { server.adReports.size == 2 }
        assertEquals(7 to 2, server.adReports[1])
        // Download starts an activity from the activity itself, whose intent data must be the
        // store page checked here.
        assertEquals("https://play.google.com/store/apps", shadowOf(activity).nextStartedActivity.dataString)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class UpgradeTest : ReturningPlayerTest() {
    @Test
    fun aPublishedUpdateShowsAfterLoginItsButtonOpensItsPageAndANonForcedOneIsDismissed() {
        // A non-forced update that carries its own page address.
        server.update = GameServer.Update(force = false, url = "https://example.com/update")
        val controller = startOnMainScreen()
        val activity = controller.get()
        Screen.runUntil(5_000) { "A new version of the game is available." in Screen.texts(activity) }
        Screen.click(activity, "Update")
        // The Update button starts its page from the application context rather than the activity,
        // so the started intent is read from the application's shadow.
        assertEquals("https://example.com/update", shadowOf(BaseApp.getContext() as android.app.Application).nextStartedActivity.dataString)

        // Back on a non-forced update dialog dismisses it and leaves the main screen with PLAY
        // underneath.
        ShadowDialog.getLatestDialog().onBackPressed()
        Screen.runFor(1_000)
        assertFalse("A new version of the game is available." in Screen.texts(activity))
        assertTrue("PLAY" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ForcedUpgradeTest : ReturningPlayerTest() {
    @Test
    fun aForcedUpdateWithNoPageStaysAndItsButtonOpensTheAppStore() {
        server.update = GameServer.Update(force = true, url = null)
        val controller = startOnMainScreen()
        val activity = controller.get()
        Screen.runUntil(5_000) { "A new version of the game is available." in Screen.texts(activity) }
        ShadowDialog.getLatestDialog().onBackPressed()
        Screen.runFor(1_000)
        assertTrue("A new version of the game is available." in Screen.texts(activity))
        Screen.click(activity, "Update")
        assertTrue(shadowOf(BaseApp.getContext() as android.app.Application).nextStartedActivity.dataString!!.startsWith("market://details?id="))
        controller.pause().stop().destroy()
    }
}

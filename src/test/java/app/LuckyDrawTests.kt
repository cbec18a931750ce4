/*
 * Tests the lucky-draw wheel. LuckyDrawTest logs in, optionally with a server answer forced, and
 * opens the wheel from its icon. The spin test compares the change in gold, diamonds and hints in
 * ReaderSettings with the prizes in GameServer.WHEEL. It follows the count label from (0/3) to
 * (2/3) across two cooldowns. The failed-load test checks that GO replaces the spinner and that
 * back returns to the main screen.
 */
package app

import androidx.core.ReaderSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.GameServer

/** The lucky draw's tests, a class each (see ShopTest). */
abstract class LuckyDrawTest : ReturningPlayerTest() {
    /** Logs in and opens the lucky draw from its icon left of the main screen's buttons, the server then answering [serverCode] if given. */
    protected fun openLuckyDraw(serverCode: Int? = null): ActivityController<MainActivity> {
        val controller = startOnMainScreen(serverCode)
        val activity = controller.get()
        // The lucky-draw icon is the first text-less clickable exactly 50 wide. At mdpi, bounds in
        // pixels equal dp, and iconButtons' left-to-right order makes first the leftmost such
        // icon.
        Screen.click(Screen.iconButtons(activity).first { it.boundsInRoot.width == 50f })
        Screen.runFor(3000)
        return controller
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LuckyDrawSpinTest : LuckyDrawTest() {
    /**
     * Gold, diamonds and hints in this order, so a prize's step 1, 2 or 3 maps to list index step
     * - 1 below.
     */
    private fun assets() = listOf(ReaderSettings.gold.value, ReaderSettings.diamonds.value, ReaderSettings.propTips.value)

    @Test
    fun theWheelShowsTheServersPrizesAndGoPaysThePrizeTheServerPickedThenWaitsForTheCooldown() {
        val controller = openLuckyDraw()
        val activity = controller.get()
        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(GameServer.WHEEL.map { "+${it.amount}" } + listOf("GO", "(0/3)")))

        val before = assets()
        Screen.click(activity, "GO")
        // A label ending in " s" is the cooldown, which shows once the spin has stopped and the
        // prize has been paid.
        Screen.runUntil(6_000) { Screen.texts(activity).any { it.endsWith(" s") } }
        // One prize of the wheel arrived: gold, diamonds or hints; a stamina prize leaves these.
        val gained = assets().zip(before) { now, was -> now - was }
        // Each prize other than step 5 becomes the change it would make: step 2 with amount 20
        // gives [0, 20, 0]. Step 5 prizes leave all three unchanged, hence the all-zero entry also
        // accepted.
        val paid = GameServer.WHEEL.filter { it.step != 5 }.map { prize -> List(3) { if (it == prize.step - 1) prize.amount else 0 } }
        assertTrue("gained $gained", gained in paid + listOf(listOf(0, 0, 0)))
        assertTrue(ReaderSettings.open.value)

        // GO is shut during the cooldown.
        val countdown = Screen.texts(activity).first { it.endsWith(" s") }
        // Clicking the countdown label must not start a spin, so one second later GO is still
        // absent.
        Screen.click(activity, countdown)
        Screen.runFor(1000)
        assertFalse("GO" in Screen.texts(activity))
        // After waiting up to 12 s for the cooldown to end, GO must be back and the count must
        // have advanced to (1/3).
        Screen.runUntil(12_000) { "GO" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("GO", "(1/3)")))

        Screen.click(activity, "GO")
        Screen.runUntil(6_000) { Screen.texts(activity).any { it.endsWith(" s") } }
        Screen.runUntil(12_000) { "GO" in Screen.texts(activity) }
        assertTrue("(2/3)" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LuckyDrawFailedLoadTest : LuckyDrawTest() {
    @Test
    fun aFailedLoadStopsTheSpinnerAndBackLeavesTheLuckyDraw() {
        // The forced answer -1 reaches the server before the wheel loads, so the wheel's load
        // fails.
        val controller = openLuckyDraw(serverCode = -1)
        val activity = controller.get()
        // GO shows in place of the button's spinner.
        assertTrue("GO" in Screen.texts(activity))

        // Back must close the lucky draw within 8 s of running and return to the main screen's
        // PLAY.
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.runUntil(8000) { "GO" !in Screen.texts(activity) }
        assertFalse(Screen.texts(activity).toString(), "GO" in Screen.texts(activity))
        assertTrue("PLAY" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

/*
 * Robolectric UI tests for the daily sign-in page and the task pages, both reached from the main
 * screen's bottom bar. BottomBarTest builds on ReturningPlayerTest, whose per-test setup starts
 * the local game server and primes a returning player. openFromBottomBar then launches the app,
 * taps one bottom-bar icon and waits for a known text of that page. After each tap the tests check
 * the gold in ReaderSettings and the latest toast, with the player starting at 100 gold. Each test
 * ends by driving the activity through pause, stop and destroy.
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
import org.robolectric.shadows.ShadowToast

/** The sign-in and task tests, a class each (see ShopTest). */
abstract class BottomBarTest : ReturningPlayerTest() {
    /** Logs in and opens the page of the main screen's bottom-bar icon [index] (0 account … 4 sign-in) once [shown] shows. */
    protected fun openFromBottomBar(index: Int, shown: String): ActivityController<MainActivity> {
        val controller = startOnMainScreen()
        val activity = controller.get()
        // Icon buttons whose top lies below y = 580 count as bottom-bar icons (at mdpi a dp is a
        // pixel, on a 640-high screen), and index picks among them in the order they are found.
        Screen.click(Screen.iconButtons(activity).filter { it.boundsInRoot.top > 580f }[index])
        Screen.runUntil(5_000) { shown in Screen.texts(activity) }
        return controller
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SignInTest : BottomBarTest() {
    @Test
    fun signingInPaysTodaysGoldOnceAndASecondTryTheSameDayIsRefused() {
        val controller = openFromBottomBar(4, "1 DAY")
        val activity = controller.get()
        // The reward ladder shows day 1 paying +10, day 6 +60 and day 7 +200.
        assertTrue(Screen.texts(activity).containsAll(listOf("1 DAY", "+10", "6 DAY", "+60", "7 DAY", "+200")))

        Screen.click(activity, "Sign in")
        // Day 1's +10 on top of the starting 100 gives 110; the wait allows the gold to change
        // after the tap rather than at once.
        Screen.runUntil(3_000) { ReaderSettings.gold.value == 110 }
        assertEquals(110, ReaderSettings.gold.value)

        // Tapping the day-1 cell again is the second try on the same day: a toast refuses it and
        // the gold stays at 110.
        Screen.click(activity, "1 DAY")
        Screen.runFor(1000)
        assertEquals("You have signed in today. Come back tomorrow.", ShadowToast.getTextOfLatestToast())
        assertEquals(110, ReaderSettings.gold.value)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class TaskClaimTest : BottomBarTest() {
    /** Taps the Claim button in the row of the task titled [title], on the page in view. */
    private fun claim(activity: MainActivity, title: String) {
        // Every row has its own Claim button, so the one in the row of [title] is picked; the 2 s
        // wait lets the claim and its toast land before the caller checks gold.
        Screen.clickInRow(activity, "Claim", title)
        Screen.runFor(2000)
    }

    @Test
    fun claimingAFinishedTaskPaysItsGoldAndTakesItOffItsOwnPageOnly() {
        // Titles carry progress as (done/needed): the launch's login already completes Log in
        // today, while Finish 3 levels stays at 0/3.
        val controller = openFromBottomBar(3, "Log in today(1/1)")
        val activity = controller.get()
        assertTrue("Finish 3 levels(0/3)" in Screen.texts(activity))

        claim(activity, "Finish 3 levels")
        assertEquals("an unfinished task pays nothing", 100, ReaderSettings.gold.value)
        // A finished task pays 10, so 100 becomes 110, and the toast reports the new total.
        claim(activity, "Log in today")
        assertEquals(110, ReaderSettings.gold.value)
        assertEquals("Reward received. Gold: 110", ShadowToast.getTextOfLatestToast())
        assertFalse("Log in today(1/1)" in Screen.texts(activity))

        Screen.click(activity, "Achievements")
        Screen.runFor(2000)
        // Collect 100 gold is complete at 100/100 and pays 20, so 110 becomes 130; once claimed it
        // leaves the Achievements list.
        claim(activity, "Collect 100 gold")
        assertEquals(130, ReaderSettings.gold.value)
        assertFalse("Collect 100 gold(100/100)" in Screen.texts(activity))
        assertTrue("Finish 10 levels(0/10)" in Screen.texts(activity))

        Screen.click(activity, "Daily")
        Screen.runFor(2000)
        val daily = Screen.texts(activity)
        // Finish 3 levels is still listed on Daily and the Achievements-only Finish 10 levels is
        // not, so each page keeps its own list and a claim clears only its own page; the page's
        // texts are the failure message.
        assertTrue(daily.toString(), "Finish 3 levels(0/3)" in daily && "Finish 10 levels(0/10)" !in daily)
        controller.pause().stop().destroy()
    }
}

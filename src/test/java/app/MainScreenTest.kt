/*
 * Covers the main screen for a returning player. The login test waits for the level grid and top
 * bar, then presses PLAY once while the server fails the chapter pack and once while it serves it.
 * AuthSession's path and version for chapter 1 show whether the pack was stored. The buttons test
 * finds the activation icon once the web gift picture has come, opens activation by a real tap,
 * and reaches the shop from Remove ads the same way.
 */
package app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.AuthSession
import androidx.core.ReaderSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainScreenTest : ReturningPlayerTest() {
    /**
     * Three seconds after the click is long enough for the chapter pack download to finish or fail
     * before the test checks.
     */
    private fun pressPlay(activity: MainActivity) {
        Screen.click(activity, "PLAY")
        Screen.runFor(3000)
    }

    @Test
    fun loginOpensTheMainScreenAndPlayDownloadsTheChapterPackAgainAfterAFailure() {
        val controller = Screen.start()
        val activity = controller.get()
        // Polling for "16", the grid's last cell, rather than for PLAY makes sure the grid has
        // been laid out before its texts are read.
        Screen.runUntil(15_000) { "16" in Screen.texts(activity) }
        val shown = Screen.texts(activity)
        assertTrue("not on the main screen: $shown", "PLAY" in shown)
        // Level 1 is the current cell of the chapter's 16-cell grid.
        assertTrue("1" in shown && "16" in shown)
        // The top bar: the new player's gold, diamonds and stamina.
        assertTrue(shown.containsAll(listOf("100", "25", "10")))

        // failResources makes the server fail the pack download, which must leave Play usable and
        // record an empty path for chapter 1.
        server.failResources = true
        pressPlay(activity)
        assertTrue("a broken pack leaves Play pressable", "PLAY" in Screen.texts(activity))
        assertEquals("", AuthSession.instance.getPathForId(1))

        server.failResources = false
        pressPlay(activity)
        // With the pack served, it is unzipped to the directory getPathForId returns, 01.png must
        // exist there, and version 1 is recorded.
        val pack = File(AuthSession.instance.getPathForId(1), "01.png")
        assertTrue("pack not unzipped at $pack", pack.exists())
        assertEquals(1, AuthSession.instance.getVersionForId(1))
        assertTrue("PLAY" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainScreenButtonsTest : ReturningPlayerTest() {
    @Test
    fun theActivationButtonShowsTheWebGiftAndOpensActivationAndRemoveAdsOpensTheShopByFinger() {
        val controller = startOnMainScreen()
        val activity = controller.get()
        // The activation icon is the text-less clickable whose left edge is past 280 of the
        // 360-wide window and whose top is above 100, so in the top-right corner.
        fun activation() = Screen.iconButtons(activity).first { it.boundsInRoot.left > 280f && it.boundsInRoot.top < 100f }
        // The window is drawn as a screen shows it, which lays out the picture once it has come.
        Screen.runUntil(8_000) { Screen.draw(activity); ReaderSettings.url.value.endsWith("/res/webgift.png") && activation().boundsInRoot.height < 200f }
        val activation = activation()
        // The picture's own size (59 dp wide, 269 x 307) under its padding, not the screen's height.
        assertEquals(73f, activation.boundsInRoot.height, 2f)
        // tap dispatches real down and up events rather than invoking OnClick, so the click goes
        // through the button's pointer input.
        Screen.tap(activity, activation)
        Screen.runUntil(5_000) { "Lucky draw 3 times(0/3)" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), "Lucky draw 3 times(0/3)" in Screen.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.runFor(1_000)
        assertFalse("Lucky draw 3 times(0/3)" in Screen.texts(activity))

        // Remove ads is found by its text and tapped at its centre; Restore purchases appearing
        // shows that the shop opened.
        Screen.tap(activity, Screen.nodes(activity).first { "Remove ads" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        Screen.runUntil(5_000) { "Restore purchases" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), "Restore purchases" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

package app

import androidx.core.AuthSession
import org.junit.Assert.assertEquals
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
    private fun pressPlay(activity: MainActivity) {
        Screen.click(activity, "PLAY")
        Screen.runFor(3000)
    }

    @Test
    fun loginOpensTheMainScreenAndPlayDownloadsTheChapterPackAgainAfterAFailure() {
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runUntil(15_000) { "16" in Screen.texts(activity) }
        val shown = Screen.texts(activity)
        assertTrue("not on the main screen: $shown", "PLAY" in shown)
        // Level 1 is the current cell of the chapter's 16-cell grid.
        assertTrue("1" in shown && "16" in shown)
        // The top bar: the new player's gold, diamonds and stamina.
        assertTrue(shown.containsAll(listOf("100", "25", "10")))

        server.failResources = true
        pressPlay(activity)
        assertTrue("a broken pack leaves Play pressable", "PLAY" in Screen.texts(activity))
        assertEquals("", AuthSession.instance.getPathForId(1))

        server.failResources = false
        pressPlay(activity)
        val pack = File(AuthSession.instance.getPathForId(1), "01.png")
        assertTrue("pack not unzipped at $pack", pack.exists())
        assertEquals(1, AuthSession.instance.getVersionForId(1))
        assertTrue("PLAY" in Screen.texts(activity))
        controller.pause().stop().destroy()
    }
}

package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.AppEvents
import androidx.core.AuthSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainScreenTest {
    private val server = gameServer()

    @Before
    fun startServerForReturningPlayer() {
        server.start()
        returningPlayer()
        AppEvents.loginCount.value = 0
        Screen.allowMedia()
    }

    @After
    fun stopServer() = server.stop()

    private fun texts(nodes: List<SemanticsNode>) =
        nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun pressPlay(activity: MainActivity) {
        val play = Screen.nodes(activity).first { node ->
            SemanticsActions.OnClick in node.config && "PLAY" in texts(node.children)
        }
        play.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.runFor(3000)
    }

    @Test
    fun loginOpensTheMainScreenAndPlayDownloadsTheChapterPackAgainAfterAFailure() {
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runUntil(15_000) { "16" in texts(Screen.nodes(activity)) }
        val shown = texts(Screen.nodes(activity))
        assertTrue("not on the main screen: $shown", "PLAY" in shown)
        // Level 1 is the current cell of the chapter's 16-cell grid.
        assertTrue("1" in shown && "16" in shown)
        // The top bar: the new player's gold, diamonds and stamina.
        assertTrue(shown.containsAll(listOf("100", "25", "10")))

        server.failResources = true
        pressPlay(activity)
        assertTrue("a broken pack leaves Play pressable", "PLAY" in texts(Screen.nodes(activity)))
        assertEquals("", AuthSession.instance.getPathForId(1))

        server.failResources = false
        pressPlay(activity)
        val pack = File(AuthSession.instance.getPathForId(1), "01.png")
        assertTrue("pack not unzipped at $pack", pack.exists())
        assertEquals(1, AuthSession.instance.getVersionForId(1))
        assertTrue("PLAY" in texts(Screen.nodes(activity)))
        controller.pause().stop().destroy()
    }
}

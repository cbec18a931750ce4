/*
 * Tests what CycleTimerViewModel does on ScreenEvent.Start: it logs in, and the outcome shows in
 * AppEvents.loginCount, in AuthSession and in the view model's state flows. setUp sets up a
 * returning player and zeroes the shared login count. Each test starts its own server or none, and
 * tearDown stops it only if one was started. start lets 1500 ms of screen time run so that the
 * login reply arrives.
 */
package androidx.core

import app.Screen
import app.gameServer
import app.returningPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.GameServer

@RunWith(RobolectricTestRunner::class)
class StartupLoginTest {
    private var server: GameServer? = null
    private lateinit var session: CycleTimerViewModel

    @Before
    fun setUp() {
        returningPlayer()
        AppEvents.loginCount.value = 0
        session = CycleTimerViewModel()
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun startServer() = gameServer()
        .also { server = it; it.start() }

    private fun start() {
        session.handleEvent(ScreenEvent.Start)
        Screen.runFor(1500)
    }

    @Test
    fun loginSavesTheUserAndCountsTheStart() {
        startServer()
        start()
        assertEquals(1, AppEvents.loginCount.value)
        assertEquals(1, AuthSession.instance.userId)
        assertEquals(GameServer.MAX_STAMINA, session.getProgressStateFlow().value.count)
    }

    @Test
    fun codeEighteenClearsTheUserAndStartsTheLockOut() {
        startServer().forcedCode = 18
        AuthSession.instance.setUserId(7)
        start()
        assertEquals(0, AppEvents.loginCount.value)
        // Code 18 from the server sets session status 5 and resets the saved user id to 0, even
        // though it was set to 7 beforehand.
        assertEquals(StatusInfo(5), session.getSessionStateFlow().value.status)
        assertEquals(0, AuthSession.instance.userId)
    }

    @Test
    fun noServerLeavesAnErrorAndNoLogin() {
        start()
        assertEquals(0, AppEvents.loginCount.value)
        assertNotNull(session.getUiStateFlow().value.error)
    }
}

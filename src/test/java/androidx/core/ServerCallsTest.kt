/*
 * Runs ApiClient's calls against the GameServer from gameServer, which is started before and
 * stopped after each test. Logins are keyed by device: the same device gets the same uid back and
 * another device gets a new one. The token from login opens fetchAppInfo, while an unknown token
 * gets code -1. Setting forcedCode makes every reply carry that code.
 */
package androidx.core

import app.gameServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.GameServer

@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = gameServer().apply { start() }
    }

    @After
    fun stopServer() = server.stop()

    private fun login(device: String) = runBlocking {
        ApiClient.service.authDevice(Json.encodeToString(Param(device = device)), emptyMap())
    }

    @Test
    fun loginKeepsEachDevicesPlayerAndItsTokenReachesTheStamina() {
        val first = login("device-a")
        // Code 1 marks a successful reply.
        assertEquals(1, first.code)
        val user = first.data!!
        assertEquals(user.userInfo!!.uid, login("device-a").data!!.userInfo!!.uid)
        assertNotEquals(user.userInfo!!.uid, login("device-b").data!!.userInfo!!.uid)

        val appInfo = runBlocking { ApiClient.service.fetchAppInfo(mapOf("token" to user.token!!)) }
        // A fresh player's stamina count starts at the maximum.
        assertEquals(appInfo.data!!.maxPhysicalStrength, appInfo.data!!.physicalStrengthInfo!!.count)
        assertEquals(-1, runBlocking { ApiClient.service.fetchAppInfo(mapOf("token" to "stranger")) }.code)
    }

    @Test
    fun anErrorCodeInTheReplyReachesTheCaller() {
        server.forcedCode = 18
        assertEquals(18, login("device-a").code)
    }
}

package app

import androidx.core.AuthSession
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.ReaderSettings
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ShopScreenTest : ReturningPlayerTest() {
    @After
    fun clearStore() {
        BillingClient.paidProducts.clear()
        BillingClient.prices.clear()
    }

    /** Logs in and opens the shop from the gold in the top bar, once the Play products are listed. */
    private fun openShop(): MainActivity {
        val activity = Screen.start().get()
        Screen.runUntil(15_000) { "PLAY" in Screen.texts(activity) }
        tap(activity, "100")
        Screen.runUntil(5_000) { "Restore purchases" in Screen.texts(activity) }
        return activity
    }

    private fun tap(activity: MainActivity, text: String) {
        Screen.click(activity, text)
        Screen.runFor(1500)
    }

    private fun close(activity: MainActivity) {
        activity.finish()
        Screen.runFor(100)
    }

    @Test
    fun theShopListsThePlayProductsWithPricesAndTheServersItemsThatGoldBuysWhileItLasts() {
        BillingClient.prices["gold_large"] = 4_990_000
        val activity = openShop()
        val shown = Screen.texts(activity)
        // Cheapest first, with the gold each gives; then the remove-ads price; then the items.
        assertTrue(shown.toString(), shown.containsAll(listOf("+100", "$0.99", "+600", "$4.99", "Remove ads", "+1", "50", "+5", "150")))
        assertTrue(shown.indexOf("+100") < shown.indexOf("+600"))

        tap(activity, "150")
        assertEquals("Not enough gold", ShadowToast.getTextOfLatestToast())
        assertEquals(3, ReaderSettings.lineCount.value)
        tap(activity, "50")
        assertEquals(50, ReaderSettings.currentPage.value)
        assertEquals("the hint arrived", 4, ReaderSettings.lineCount.value)
        close(activity)
    }

    @Test
    fun anItemForAWatchedAdIsClaimedAndAClaimTheServerRefusedIsSentAgain() {
        val activity = openShop()
        Screen.nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 600f)
        Screen.runFor(500)
        server.forcedCode = 500
        tap(activity, "0/3")
        assertTrue("refused" in Screen.texts(activity))
        server.forcedCode = null
        tap(activity, "Retry")
        assertFalse("refused" in Screen.texts(activity))
        assertTrue("1/3" in Screen.texts(activity))
        assertEquals(4, ReaderSettings.lineCount.value)
        close(activity)
    }

    @Test
    fun aPurchaseThatTheStoreLeavesUnpaidEndsInTheMaskWithRetry() {
        val activity = openShop()
        tap(activity, "$0.99")
        assertTrue("The payment did not go through" in Screen.texts(activity))
        tap(activity, "Retry")
        Screen.runFor(500)
        assertFalse("Retry" in Screen.texts(activity))
        assertEquals("nothing paid", 100, ReaderSettings.currentPage.value)
        close(activity)
    }

    @Test
    fun paidPurchasesAreVerifiedByTheServerThenGoldArrivesAndAdsGoAndRestoreBringsThatBack() {
        BillingClient.paidProducts += listOf("gold_small", "remove_ads")
        BillingClient.prices["remove_ads"] = 2_990_000
        val activity = openShop()
        tap(activity, "$0.99")
        assertTrue("Purchase complete" in Screen.texts(activity))
        assertEquals(200, ReaderSettings.currentPage.value)

        tap(activity, "$2.99")
        assertTrue(AuthSession.instance.removeAdsState)
        assertFalse("restore is offered only while ads show", "Restore purchases" in Screen.texts(activity))

        ReaderSettings.setLoading(false)
        Screen.runFor(500)
        tap(activity, "Restore purchases")
        assertTrue("Remove ads restored" in Screen.texts(activity))
        assertTrue(AuthSession.instance.removeAdsState)
        close(activity)
    }
}

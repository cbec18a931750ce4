/*
 * Tests the shop. Products and prices are set through BillingClient's shared paidProducts list and
 * prices map, and the server comes from ReturningPlayerTest. ShopTest opens the shop by clicking
 * the top bar's gold and waits for Restore purchases. Its tap and shows helpers wait for each
 * step's outcome. The subclasses cover the product list and buying with gold, an ad item claim
 * that the server refuses and a retry, an unpaid purchase, and paid purchases with restore.
 */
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The shop's tests, a class each: the frame clock of Compose is the JVM's, so a test class that
 * starts the app a second time in one JVM waits for a frame that the first run left pending.
 */
abstract class ShopTest : ReturningPlayerTest() {
    @After
    fun clearStore() {
        // Both collections are shared statics, so they are emptied after every test, or one test's
        // products and prices would carry into the next run in the same JVM.
        BillingClient.paidProducts.clear()
        BillingClient.prices.clear()
    }

    /** Logs in and opens the shop from the gold in the top bar, once the Play products are listed. */
    protected fun openShop(): ActivityController<MainActivity> {
        val controller = startOnMainScreen()
        val activity = controller.get()
        // 100 is the returning player's gold in the top bar, and clicking it opens the shop.
        tap(activity, "100")
        Screen.runUntil(5_000) { "Restore purchases" in Screen.texts(activity) }
        return controller
    }

    protected fun tap(activity: MainActivity, text: String) {
        Screen.click(activity, text)
        Screen.runFor(1500)
    }

    /** Whether [text] shows within a few seconds (a payment's outcome shows for 2.5 s). */
    protected fun shows(activity: MainActivity, text: String): Boolean {
        // runUntil can time out without the text, so the result is read again rather than assumed.
        Screen.runUntil(3_000) { text in Screen.texts(activity) }
        return text in Screen.texts(activity)
    }

    protected fun close(controller: ActivityController<MainActivity>) = controller.pause().stop().destroy()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ShopListTest : ShopTest() {
    @Test
    fun theShopListsThePlayProductsWithPricesAndTheServersItemsThatGoldBuysWhileItLasts() {
        // Prices are in micros, so 4_990_000 shows as $4.99; the small pack's $0.99 shows without
        // a price being set.
        BillingClient.prices["gold_large"] = 4_990_000
        val controller = openShop()
        val activity = controller.get()
        val shown = Screen.texts(activity)
        // Cheapest first, with the gold each gives; then the remove-ads price; then the items.
        assertTrue(shown.toString(), shown.containsAll(listOf("+100", "$0.99", "+600", "$4.99", "Remove ads", "+1", "50", "+5", "150")))
        // The cheaper pack must be listed before the larger one.
        assertTrue(shown.indexOf("+100") < shown.indexOf("+600"))

        // The 150-gold item costs more than the 100 held, so a toast refuses it and hints stay at
        // 3. The 50-gold item then succeeds, leaving 50 gold and 4 hints.
        tap(activity, "150")
        assertEquals("Not enough gold", ShadowToast.getTextOfLatestToast())
        assertEquals(3, ReaderSettings.propTips.value)
        tap(activity, "50")
        assertEquals(50, ReaderSettings.gold.value)
        assertEquals("the hint arrived", 4, ReaderSettings.propTips.value)
        close(controller)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ShopAdItemTest : ShopTest() {
    @Test
    fun anItemForAWatchedAdIsClaimedAndAClaimTheServerRefusedIsSentAgain() {
        val controller = openShop()
        val activity = controller.get()
        // Scrolls the first scrollable node 600 px down through its ScrollBy action, bringing the
        // ad item into view.
        Screen.nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 600f)
        Screen.runFor(500)
        // While code 500 is forced, the claim shows "refused" and Retry. Clearing it lets Retry
        // succeed, so the count reaches 1/3 and hints go from 3 to 4.
        server.forcedCode = 500
        tap(activity, "0/3")
        assertTrue("refused" in Screen.texts(activity))
        server.forcedCode = null
        tap(activity, "Retry")
        assertFalse("refused" in Screen.texts(activity))
        assertTrue(shows(activity, "1/3"))
        assertEquals(4, ReaderSettings.propTips.value)
        close(controller)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class UnpaidPurchaseTest : ShopTest() {
    @Test
    fun aPurchaseThatTheStoreLeavesUnpaidEndsInTheMaskWithRetry() {
        val controller = openShop()
        val activity = controller.get()
        // No product is listed as paid, so the store leaves this purchase unpaid.
        tap(activity, "$0.99")
        assertTrue(shows(activity, "The payment did not go through"))
        tap(activity, "Retry")
        Screen.runFor(500)
        assertFalse("Retry" in Screen.texts(activity))
        assertEquals("nothing paid", 100, ReaderSettings.gold.value)
        close(controller)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PaidPurchaseTest : ShopTest() {
    @Test
    fun paidPurchasesAreVerifiedByTheServerThenGoldArrivesAndAdsGoAndRestoreBringsThatBack() {
        // Both products are listed as paid so their purchases complete, and remove_ads is priced
        // to show as $2.99.
        BillingClient.paidProducts += listOf("gold_small", "remove_ads")
        BillingClient.prices["remove_ads"] = 2_990_000
        val controller = openShop()
        val activity = controller.get()
        // Screen.click skips tap's 1.5 s wait, so polling starts at once and catches the outcome
        // message while it shows.
        Screen.click(activity, "$0.99")
        assertTrue(shows(activity, "Purchase complete"))
        // The small pack adds 100 to the starting 100 gold.
        assertEquals(200, ReaderSettings.gold.value)

        tap(activity, "$2.99")
        Screen.runUntil(3_000) { AuthSession.instance.removeAdsState }
        assertTrue(AuthSession.instance.removeAdsState)
        assertFalse("restore is offered only while ads show", "Restore purchases" in Screen.texts(activity))

        // Turning ads back on locally brings Restore purchases back. Restoring then finds
        // remove_ads among the paid products and removes ads again.
        ReaderSettings.setAdsRemoved(false)
        Screen.runFor(500)
        Screen.click(activity, "Restore purchases")
        assertTrue(shows(activity, "Remove ads restored"))
        assertTrue(AuthSession.instance.removeAdsState)
        close(controller)
    }
}

package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.ReaderSettings
import androidx.core.openUrl
import base.BaseActivity
import com.leedoitsoft.jigsawitall.shared.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ui.web.WebViewActivity
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class TreasureTest : ReturningPlayerTest() {
    @Test
    fun aDueBoxOpensWithTheServersRewardAndIsShutUntilItsCountdownEnds() {
        val controller = startOnMainScreen()
        val activity = controller.get()
        // The treasure icon, left of the album's above the Play button.
        Screen.click(Screen.iconButtons(activity).filter { it.boundsInRoot.width == 48f }[0])
        Screen.runUntil(5_000) { "Open" in Screen.texts(activity) }

        Screen.click(activity, "Open")
        // The countdown label is whole seconds followed by " s", for example "1799 s"; once it
        // appears, the box has been opened.
        val seconds = Regex("\\d+ s")
        Screen.runUntil(3_000) { Screen.texts(activity).any { it.matches(seconds) } }
        // The starting 100 plus the server's reward of 50 gives 150; this toast names the reward,
        // not the total.
        assertEquals(150, ReaderSettings.gold.value)
        assertEquals("Reward received. Gold: 50", ShadowToast.getTextOfLatestToast())
        val countdown = Screen.texts(activity).first { it.matches(seconds) }
        // The next box is due 1800 s after opening; the range allows up to 10 s to pass between
        // opening and reading the label.
        assertTrue(countdown, countdown.removeSuffix(" s").toInt() in 1790..1800)

        // Tapping the countdown label is a try on a box that is not yet due.
        Screen.click(activity, countdown)
        Screen.runFor(1500)
        assertEquals("a box not yet due stays shut", 150, ReaderSettings.gold.value)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class InAppBrowserTest {
    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun find(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun anOpenedUrlLoadsInTheInAppBrowserAndABackToAppUrlLeavesIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Making the bare Activity the current host gives openUrl an activity to start the browser
        // from.
        BaseActivity.current = WeakReference(host)
        val page = BaseApp.getContext().getString(R.string.base_url) + "activate"
        openUrl(page)
        // Robolectric only records started activities, so the intent that openUrl sent from the
        // host is replayed here to build the browser.
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val webView = find(browser.get().window.decorView)!!
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val backToApp = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("jigsawitall://main")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the link itself instead of loading it; the browser must
        // then be finishing and must have started an ACTION_VIEW intent.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backToApp))
        assertTrue(browser.get().isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser.get()).nextStartedActivity.action)
        browser.pause().stop().destroy()
    }
}

/*
 * Tests banner and rewarded ads on the main screen, and provides adsShown and bannerShown for
 * other ad tests. adsShown counts every dialog Robolectric has recorded as shown whose content
 * view's first child is a TextView with the given text. bannerShown walks the window's views
 * depth-first.
 */
package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.ReaderSettings
import androidx.core.RewardedAdManager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The full-screen ads shown so far whose placeholder reads [text] ("Rewarded ad", "Interstitial ad"). */
fun adsShown(text: String) = ShadowDialog.getShownDialogs().count { dialog ->
    (dialog.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? TextView)?.text == text
}

/** Whether a loaded banner is on [activity]'s screen. */
fun bannerShown(activity: Activity): Boolean {
    // A view counts only when it is an AdView that is shown and has at least one child; any other
    // view group is searched through its children.
    fun find(view: View): Boolean = view is AdView && view.isShown && view.childCount > 0 ||
        view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
    return find(activity.window.decorView)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AdTests : ReturningPlayerTest() {
    @Test
    fun theMainScreenShowsABannerUntilAdsAreRemoved() {
        ReaderSettings.setAdsRemoved(false)
        val controller = startOnMainScreen()
        val activity = controller.get()
        Screen.runUntil(5_000) { bannerShown(activity) }
        assertTrue("no banner", bannerShown(activity))

        ReaderSettings.setAdsRemoved(true)
        // The finally block turns ads back on even when the assertion fails, because the setting
        // is shared beyond this test.
        try {
            Screen.runFor(500)
            assertTrue("a banner with ads removed", !bannerShown(activity))
        } finally {
            ReaderSettings.setAdsRemoved(false)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aRewardedAdGrantsItsRewardAsItCloses() {
        val controller = startOnMainScreen()
        val calls = mutableListOf<String>()
        RewardedAdManager.show({ calls += "loading" }, { calls += "dismissed" }, { calls += "rewarded" })
        Screen.runUntil(3_000) { "dismissed" in calls }
        // The reward comes before the dismissal, and exactly one rewarded ad was shown.
        assertEquals(listOf("loading", "rewarded", "dismissed"), calls)
        assertEquals(1, adsShown("Rewarded ad"))
        controller.pause().stop().destroy()
    }
}

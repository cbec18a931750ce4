/*
 * Checks the launch screen by pixels and semantics. Half a second after start, the drawn window
 * must match the first pixel of the background and nameplate drawables at two sample points, and
 * no progress indicator may be present. About 5.2 s later, one must be.
 */
package app

import android.graphics.BitmapFactory
import com.leedoitsoft.jigsawitall.shared.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LaunchScreenTest {
    @Test
    fun launcherShowsLaunchImagesThenTheLoadingIndicator() {
        Screen.allowMedia()
        androidx.core.AppEvents.loginCount.value = 0
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runFor(500)
        val screen = Screen.draw(activity)
        // colorOf reads only the top-left pixel of the decoded drawable, which is compared with
        // one screen point for each image.
        fun colorOf(id: Int) = BitmapFactory.decodeResource(activity.resources, id).getPixel(0, 0)
        // mdpi: 1 dp = 1 px. The background fills the width; the nameplate sits 100 dp down, centred.
        assertEquals(colorOf(R.drawable.ic_launch_bg), screen.getPixel(20, 20))
        assertEquals(colorOf(R.drawable.ic_launch_nameplate), screen.getPixel(180, 150))
        assertFalse("progress before the delay", "progress indicator" in Screen.describe(activity))

        // Added to the first 500 ms, the check falls about 5.7 s after start, once the delay
        // before the loading indicator has passed.
        Screen.runFor(5200)
        assertTrue("no progress after the delay", "progress indicator" in Screen.describe(activity))
        controller.pause().stop().destroy()
    }
}

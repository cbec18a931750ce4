/*
 * Tests the album of chapter pictures: its first page, the toast for a locked picture, loading the
 * next page by pulling up, and retrying after a failed load. openAlbum logs in through
 * ReturningPlayerTest and opens the album, pictures reads the labels that start with Levels, and
 * drag sends a finger swipe to the window's root as raw MotionEvents.
 */
package app

import android.os.SystemClock
import android.view.MotionEvent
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

/** The album's tests, a class each (see ShopTest). */
abstract class AlbumTest : ReturningPlayerTest() {
    /** Logs in and opens the album with the main screen's second 48 dp button; [serverCode] then answers every call. */
    protected fun openAlbum(serverCode: Int? = null): ActivityController<MainActivity> {
        val controller = startOnMainScreen(serverCode)
        val activity = controller.get()
        // Among the icon buttons exactly 48 wide, the second one opens the album; indexing throws
        // if fewer than two exist.
        Screen.click(Screen.iconButtons(activity).filter { it.boundsInRoot.width == 48f }[1])
        Screen.runFor(1500)
        return controller
    }

    /** The chapters' labels that the album shows. */
    protected fun pictures(activity: MainActivity) = Screen.texts(activity).filter { it.startsWith("Levels") }

    /** A finger drag over the screen's middle by [dy] pixels, speeding up as a finger does, then a pause. */
    protected fun drag(activity: MainActivity, dy: Float) {
        val root = activity.window.decorView
        val x = root.width / 2f
        val y = root.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            // The offset is dy times step squared over 400: dy/400 at step 1, dy/4 at step 10 and
            // the whole dy at step 20, so the finger speeds up and the release carries a fling
            // velocity. Events are 16 ms apart, about one frame, and the clock runs 16 ms after
            // each.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step * step / 400, 0))
            Screen.runFor(16)
        }
        // The up event lands at the full offset, and the following 3000 ms let the fling and any
        // page load settle.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, y + dy, 0))
        Screen.runFor(3000)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AlbumPagesTest : AlbumTest() {
    @Test
    fun theAlbumShowsThePageOfThePlayersChapterKeepsLockedPicturesShutAndPullingUpLoadsTheNextPage() {
        val controller = openAlbum()
        val activity = controller.get()
        Screen.runUntil(5_000) { pictures(activity).size == 2 }
        // A player on level 1 sees chapters 1 and 2, each of 16 levels.
        assertEquals(listOf("Levels 1~16", "Levels 17~32"), pictures(activity))

        // Chapter 2 is locked for a player on level 1.
        Screen.click(activity, "Levels 17~32")
        Screen.runFor(500)
        assertEquals("Finish the levels before it to unlock this picture", ShadowToast.getTextOfLatestToast())

        // The pull-to-refresh indicator settles before the next drag counts.
        Screen.runFor(3000)
        // A negative dy drags upward, the pull that should load the next chapter, Levels 33~48.
        drag(activity, -600f)
        assertEquals(listOf("Levels 1~16", "Levels 17~32", "Levels 33~48"), pictures(activity))
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AlbumRetryTest : AlbumTest() {
    @Test
    fun aFailedLoadShowsRetryAndRetryLoadsTheSamePage() {
        // Code 500 on every call makes the first page load fail.
        val controller = openAlbum(serverCode = 500)
        val activity = controller.get()
        Screen.runUntil(5_000) { "Retry" in Screen.texts(activity) }
        assertTrue(pictures(activity).isEmpty())

        server.forcedCode = null
        // The indicator shows the failure before a new refresh can start.
        Screen.runFor(1500)
        Screen.click(activity, "Retry")
        Screen.runUntil(5_000) { pictures(activity).size == 2 }
        assertEquals(listOf("Levels 1~16", "Levels 17~32"), pictures(activity))
        controller.pause().stop().destroy()
    }
}

/*
 * Gives the tests one way to run and read the app. start launches MainActivity with the
 * Choreographer paused, and runFor and runUntil advance the main looper against real time. nodes
 * gathers the unmerged Compose semantics of the activity window and of every dialog still showing;
 * texts, describe, iconButtons and the click and tap helpers all build on it, so they see dialogs
 * too. draw renders the decor view for pixel checks, and the object keeps no state of its own.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** Reads what an activity shows: its Compose semantics and its window's pixels. */
object Screen {
    /** The host's part: Robolectric's media player plays any sound the app gives it, as a device would. */
    fun allowMedia() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }

    /**
     * Starts the launcher activity with the frame clock paused, so an endless animation (a
     * spinner) shown while it starts does not keep the looper busy; [runFor] moves the clock.
     */
    fun start(): ActivityController<MainActivity> {
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // returning.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The semantics of the activity's window and of the dialogs it shows. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        // collect adds nodes depth first, a parent before its children, so list order follows the
        // tree.
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            // Every Compose root in the view tree adds its unmerged tree, so a button's label
            // stays a separate node from the button itself.
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // The isShowing filter drops dialogs that were shown and have since been dismissed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return nodes
    }

    /** The texts that the activity and its dialogs show. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that shows [text], itself or in a child. */
    fun click(activity: Activity, text: String) = click(
        nodes(activity).first { node ->
            SemanticsActions.OnClick in node.config && (listOf(node) + node.children).any { shown ->
                shown.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
    )

    /** Clicks [node]. */
    fun click(node: SemanticsNode) {
        // Runs the node's OnClick action directly without touch dispatch; the !! fails if the
        // action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps [node]'s centre with a finger. */
    fun tap(activity: Activity, node: SemanticsNode) = tap(activity, node.boundsInWindow.center)

    /** Taps [point] of the window with a finger: a down and an up event. */
    fun tap(activity: Activity, point: Offset) {
        // Both events share the same down time, and the up is stamped 50 ms later; no looper time
        // runs between them.
        val time = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
    }

    /** Clicks the button showing [button] in the row of the text that starts with [row], among the nodes in view. */
    fun clickInRow(activity: Activity, button: String, row: String) {
        fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        // Only nodes whose left edge lies within the window's width are kept, which drops those
        // laid out off to either side.
        val nodes = nodes(activity).filter { it.boundsInRoot.left in 0f..activity.window.decorView.width.toFloat() }
        // The first node whose text starts with row gives the vertical position to match.
        val label = nodes.first { node -> node.texts().any { it.startsWith(row) } }.boundsInRoot
        // Of the clickable nodes with a child showing button, the one whose centre is vertically
        // nearest the label's is clicked; minBy throws if none qualifies.
        click(
            nodes.filter { SemanticsActions.OnClick in it.config && it.children.any { child -> button in child.texts() } }
                .minBy { kotlin.math.abs(it.boundsInRoot.center.y - label.center.y) }
        )
    }

    /**
     * A node has text if it or any descendant carries a Text property, so an icon inside a
     * labelled button is not an icon button.
     */
    private fun hasText(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::hasText)

    /** Clickable images (no text), left to right. */
    fun iconButtons(activity: Activity) =
        nodes(activity).filter { SemanticsActions.OnClick in it.config && !hasText(it) }.sortedBy { it.boundsInRoot.left }

    /** Texts, content descriptions and progress indicators, one line each. */
    fun describe(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        val config = node.config
        // Each node gives a line for every text and content description, plus one line if it has
        // any progress range, determinate or not.
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { "text: ${it.text}" } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "description: $it" } +
            listOfNotNull(config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "progress indicator" })
    }

    /**
     * Only the activity's decor view is drawn, at its laid-out size, so dialogs in their own
     * windows do not appear in the bitmap.
     */
    fun draw(activity: Activity): Bitmap {
        val decor = activity.window.decorView
        return Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
    }

    /** Runs the app, as [runFor] does, until [done] holds or [millis] have passed. */
    fun runUntil(millis: Long, done: () -> Boolean) {
        // done is checked before each 100 ms step, so a condition that already holds returns at
        // once, and a timeout returns without failing.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) runFor(100)
    }

    /**
     * Lets the app run for [millis] of real time, which its delays run on; between real pauses the
     * looper's clock moves a frame at a time.
     */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Each pass sleeps 20 ms and moves the looper clock 16 ms. runFor(1000) therefore makes at
        // most about 50 passes, and the looper clock advances at most about 800 ms.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }
}

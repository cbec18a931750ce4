/*
 * A shown dialog closes itself on the next main-loop turn, reward first, so no user action is
 * needed, unlike a real ad.
 */
package androidx.core

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.TextView

/**
 * Stand-in for what the ad networks' SDKs share (not rebuilt): each SDK stand-in answers its loads
 * here, on the main thread, and shows a full-screen ad as a plain placeholder dialog.
 */
object AdStandIn {
    /** Set by a test: every load fails. */
    @JvmField var failLoads = false

    /** The loads asked for so far. */
    @JvmField var loads = 0

    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Answers a load: [loaded], or [failed] while [failLoads] is set. */
    fun load(loaded: () -> Unit, failed: () -> Unit) {
        loads++
        val fail = failLoads
        main.post { if (fail) failed() else loaded() }
    }

    /** Shows [text] on [activity]: [shown] at once; as it closes, [rewarded] (if given), then [closed]. */
    fun show(activity: Activity, text: String, shown: () -> Unit, rewarded: (() -> Unit)?, closed: () -> Unit) {
        val dialog = Dialog(activity)
        dialog.setContentView(TextView(activity).also { it.text = text })
        dialog.show()
        shown()
        main.post {
            rewarded?.invoke()
            dialog.dismiss()
            closed()
        }
    }
}

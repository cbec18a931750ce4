/*
 * Keeps a weak reference to the latest resumed activity and queues work until one is available.
 * runOnTopActivity runs a block at once on that activity if it exists and is not finishing, and
 * otherwise stores it for the next onActivityResumed. The weak reference lets a destroyed activity
 * be collected, and onActivityDestroyed clears it only when it is the one held.
 */
package androidx.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Runs the ad code that needs an activity on the one in front: the latest resumed activity, or,
 * while none is, the next one to resume. [AdControllers.start] registers it with the app.
 */
class ActivityRunner : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null
    private val waiting = mutableListOf<(Activity) -> Unit>()

    fun runOnTopActivity(block: (Activity) -> Unit) {
        val activity = top?.get()
        if (activity != null && !activity.isFinishing) block(activity) else waiting.add(block)
    }

    fun register(app: Application) {
        top = null
        waiting.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
        // The queue is copied and cleared before the blocks run, so a block that queues more work
        // adds to the fresh list rather than to the one being iterated.
        waiting.toList().also { waiting.clear() }.forEach { it(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (top?.get() === activity) top = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField val instance = ActivityRunner()

        fun runOnTopActivity(block: (Activity) -> Unit) = instance.runOnTopActivity(block)
    }
}

/*
 * Calls init right after the framework's onCreate and records each resumed activity in current.
 * The activity is held weakly, so this reference alone does not keep a finished activity in
 * memory.
 */
package base

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/** Base of the app's activities: each builds its content in [init] once it is created. */
abstract class BaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        current = WeakReference(this)
    }

    abstract fun init()

    companion object {
        /** The activity in front, over which Play's purchase screen opens. */
        var current: WeakReference<Activity>? = null
    }
}

package base

import android.os.Bundle
import androidx.activity.ComponentActivity

/** Base of the app's activities: each builds its content in [init] once it is created. */
abstract class BaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    abstract fun init()
}

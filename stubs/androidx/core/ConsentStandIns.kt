// Stand-in for the ad-consent form (Google's User Messaging Platform), the analytics switch and the debug overlay:
// ad and analytics services are not rebuilt here, so no form is asked, nothing is tracked and no overlay is drawn.
package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

object ConsentPrompt {
    /** Asks for the consent check again. */
    val events = MutableSharedFlow<Unit>()

    fun show() {}
}

object UserStore {
    private val exempt = mutableStateOf(false)

    fun isExempt(): State<Boolean> = exempt
}

object TrackingStore {
    fun enable() {}

    fun disable() {}
}

object Logger {
    fun overlay(): (@Composable () -> Unit)? = null
}

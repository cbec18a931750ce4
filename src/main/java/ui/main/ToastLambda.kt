package ui.main

import androidx.core.openUrl

/**
 * Stateless singleton that forwards each message string unchanged to openUrl.
 */
object ToastLambda : (String) -> Unit {
    override fun invoke(it: String) {
        openUrl(it)
    }
}

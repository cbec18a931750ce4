package ui.main

import androidx.core.ho3

/**
 * Stateless singleton that forwards each message string unchanged to ho3.b.
 */
object ToastLambda : (String) -> Unit {
    override fun invoke(it: String) {
        ho3.b(it)
    }
}

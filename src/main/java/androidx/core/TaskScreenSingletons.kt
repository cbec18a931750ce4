/*
 * Keeps one shared button-content lambda, so every use passes the same instance.
 */
package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TaskScreenSingletons {

    val buttonContent: @Composable RowScope.() -> Unit = {
        ButtonIconContent()
    }

}

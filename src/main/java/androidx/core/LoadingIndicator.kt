/*
 * A white 36 dp spinner, composed only while its condition holds.
 */
package androidx.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinner shown while [isLoading] is true. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, isLoading: State<Boolean>) = LoadingIndicator(modifier) { isLoading.value }

/**
 * The lambda is called during composition; with the default it always shows, which is how
 * GameTransitionFooter uses it.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, isLoading: () -> Boolean = { true }) {
    if (isLoading()) {
        CircularProgressIndicator(modifier = modifier.size(36.dp), color = Color.White)
    }
}

/*
 * Draws a full-width, 50 dp tall band with a centred LoadingIndicator for a refresh header or
 * footer; a null offset means no vertical shift.
 */
package androidx.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RefreshHeaderOrFooter(
    alphaFloat: () -> Float,
    offsetDp: Dp? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .offset(y = offsetDp ?: 0.dp)
            .graphicsLayer {
                // Reading alpha inside graphicsLayer applies it at draw time, so a changing value
                // need not recompose the box.
                alpha = alphaFloat()
            },
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

/*
 * A row-scoped label that shows the display text of the product held in a state, in a fixed color.
 */
package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

internal class RemoveAdsButtonLabel(
    private val state: State<ProductDetailsWrapper?>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A null product gives an empty string, so the label stays blank until a product is
        // present.
        Text(
            text = state.value?.displayText().orEmpty(),
            color = Color(0xFF211108),
        )
    }
}

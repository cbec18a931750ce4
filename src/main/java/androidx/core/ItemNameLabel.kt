/*
 * A row-scoped composable that shows a product's display text at 16sp, with 4dp of bottom padding.
 */
package androidx.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ItemNameLabel(private val product: ProductDetailsWrapper) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The text is read from the wrapper each time this composes, and nothing is remembered
        // between compositions.
        val str: String = product.displayText()
        AppText(
            modifier = Modifier.padding(bottom = 4.dp),
            text = str,
            fontSize = 16.sp,
        )
    }
}

/*
 * A lazy grid span callback that gives every product a span of two cells.
 */
package androidx.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ItemSpanTwoColumns : Function2<LazyGridItemSpanScope, ProductDetailsWrapper, GridItemSpan> {
    override operator fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        product: ProductDetailsWrapper,
    ): GridItemSpan {
        // This is a fixed count, so in a four-cell line two products sit side by side.
        return GridItemSpan(2)
    }
}

/*
 * A lazy grid span callback that gives every ProductItem a span of three cells, whatever the item
 * or grid width.
 */
package androidx.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ItemSpanThreeColumns : Function2<LazyGridItemSpanScope, ProductItem, GridItemSpan> {
    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, orderItem: ProductItem): GridItemSpan {
        return GridItemSpan(3)
    }
}

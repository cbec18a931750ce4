/*
 * A lazy grid span callback that spans the item over all cells of its line, via maxLineSpan.
 */
package androidx.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object MaxLineSpanThree : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope): GridItemSpan {
        // For example, a four-cell line yields a span of 4.
        return GridItemSpan(lazyGridItemSpanScope.maxLineSpan)
    }
}

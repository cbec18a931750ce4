package androidx.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Span every cell of the grid row. */
object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * maxLineSpan equals the grid's column count, so this item takes a whole row.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(scope.maxLineSpan)
}

package androidx.core

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** Maps a per-item span provider over an item list. */
class SpanMapper(
    private val mapper: (Any?, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * index must be valid for items, and the mapper receives the span scope together with that
     * item.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, index: Int): GridItemSpan =
        mapper(scope, items[index])
}

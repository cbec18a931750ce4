/*
 * Holds the state of a picture album that can be paged in both directions. Each reload call
 * fetches one page of levels, sending either the previous-page or the next-page cursor as JSON.
 * Every level becomes a Page covering sixteen levels, and the pages are prepended or appended to
 * the observable item list. The cursors in the response then decide whether more can be loaded
 * above or below, and the UI state records loading, success and emptiness. Both cursors are known
 * only after the first successful load.
 */
package androidx.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** One chapter's picture in the album: levels [startPage]..[endPage]; [isSelected] when it is unlocked. */
data class Page(val imageUrl: String?, val isSelected: Boolean, val startPage: Int, val endPage: Int)

sealed interface DrawingBoardEvent {
    /** Loads the previous page ([isRefresh]) or the next one. */
    data class ReloadEvent(val isRefresh: Boolean) : DrawingBoardEvent
}

/** The album's page cursors; -1 before the first load, and where there is no page that way. */
class PagerState2 {
    var prePage = -1
    var nextPage = -1
}

/**
 * Starting UI state: every flag is false and both success results are null.
 */
fun RefreshUiState() = RefreshUiState(false, null, null, false, false, false)

/**
 * The defaults keep the current values, so callers name only the fields that change.
 */
fun RefreshUiState.copy(
    isLoading: Boolean = this.isLoading,
    refreshSuccess: Boolean? = this.refreshSuccess,
    loadMoreSuccess: Boolean? = this.loadMoreSuccess,
    isNeedLoadMore: Boolean = this.isNeedLoadMore,
    isNeedRefresh: Boolean = this.isNeedRefresh,
    isListEmpty: Boolean = this.isListEmpty
) = copyWith(isLoading, refreshSuccess, loadMoreSuccess, isNeedLoadMore, isNeedRefresh, isListEmpty)

class DrawingBoardViewModel : BaseViewModel() {
    val uiStateValue: State<RefreshUiState>
        get() = _uiState
    private val _uiState by lazy { mutableStateOf(RefreshUiState()) }
    val itemList: SnapshotStateList<Page>
        get() = _items
    private val _items by lazy { mutableStateListOf<Page>() }
    val pageIndex by lazy { mutableStateOf<Int>(0) }
    val scrollPosition by lazy { ScrollPosition(-1) }
    val listState by lazy { PagerState2() }
    var isFirst = true

    /**
     * 状态事件处理分流
     */
    fun onEvent(event: DrawingBoardEvent) {
        when (event) {
            is DrawingBoardEvent.ReloadEvent -> {
                reload(event.isRefresh)
            }

            else -> {

            }

        }
    }

    fun reload(select: Boolean) {
        launchRequest(request = { api, body, params ->
            api.fetchPuzzleList(body, params).result
        }, params = {
            Json.encodeToString(Param(pageNum = if (select) listState.prePage else listState.nextPage))
        }, onStart = {
            _uiState.value = _uiState.value.copy(isLoading = true)
        }, onSuccess = {
            val page =
                it.levelPage?.map { data ->
                    data.run {
                        // Each level index covers sixteen levels: index 3 gives endIndex 48, so
                        // levels 33..48; a null index counts as 1, giving 1..16.
                        val endIndex = (index ?: 1) * 16
                        Page(
                            imageUrl = mainPic,
                            isSelected = unlock,
                            startPage = endIndex - 15,
                            endPage = endIndex,
                        )
                    }
                } ?: listOf()
            if (select) {
                // While there is no previous-page cursor, a refresh replaces the list instead of
                // prepending to it.
                if (listState.prePage == -1) {
                    _items.clear()
                }
                _items.addAll(0, page)
            } else {
                // Appends wait 500 ms first, so onSuccess has to be a suspending callback.
                delay(500)
                _items.addAll(page)
            }
            if (select) {
                // Only the cursor for the direction just loaded moves; a missing cursor becomes
                // -1, which clears isNeedRefresh or isNeedLoadMore below.
                listState.prePage = it.prePage ?: -1
            } else listState.nextPage = it.nextPage ?: -1
            if (isFirst) {
                // The first success sets both cursors, because before it neither direction has
                // been loaded.
                isFirst = false
                listState.prePage = it.prePage ?: -1
                listState.nextPage = it.nextPage ?: -1
            }
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isNeedLoadMore = listState.nextPage != -1,
                isNeedRefresh = listState.prePage != -1,
                isListEmpty = itemList.isEmpty()
            )
            if (select) {
                _uiState.value = _uiState.value.copy(refreshSuccess = true)
            } else {
                _uiState.value = _uiState.value.copy(loadMoreSuccess = true)
            }
        }, onError = {
            if (select) {
                // Cursors are left untouched on failure, so a retry asks for the same page.
                _uiState.value = _uiState.value.copy(isLoading = false, refreshSuccess = false, isListEmpty = itemList.isEmpty())
            } else {
                _uiState.value = _uiState.value.copy(isLoading = false, loadMoreSuccess = false)
            }
        })
    }
}

package ui.main

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.core.BaseViewModel
import androidx.core.PuzzleInfo
import androidx.core.ReaderSettings
import androidx.core.ResourceDownloader
import androidx.core.result
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope

/** The main screen: [offset] and [hidden] place the tutorial hand over the Play button. */
data class MainUiState(
    val shopBadge: Int = 0,
    val isLoading: Boolean = false,
    val levelImageUrl: String? = null,
    val showMaxLevelDialog: Boolean = false,
    val isBusy: Boolean = false,
    val levelId: Int? = null,
    val allLevelsDone: Boolean = false,
    val offset: IntOffset = IntOffset.Zero,
    val hidden: Boolean = false
)

/** The chapter that holds the current level. */
data class ResourceState(val chapterInfo: PuzzleInfo? = null)

class MainViewModel : BaseViewModel() {
    val uiState: MutableState<MainUiState> = mutableStateOf(MainUiState())
    val resourceState: MutableState<ResourceState> = mutableStateOf(ResourceState())

    /** The level that was current when the chapter was fetched. */
    private var fetchedLevel = 0

    init {
        handleEvent(MainAction.GetPuzzleLevel)
    }

    /** A level finished since the chapter was fetched, so it must be fetched again. */
    fun isRefreshNeeded(): Boolean = fetchedLevel != ReaderSettings.itemCount.value

    fun handleEvent(action: MainAction) {
        when (action) {
            MainAction.GetPuzzleLevel -> getPuzzleLevel()
            is MainAction.DownloadResource -> downloadResource(action.chapterInfo)
            is MainAction.MaxLevelDialog -> uiState.value = uiState.value.copy(showMaxLevelDialog = action.showDialog)
            is MainAction.PlayPuzzleGame ->
                action.onSuccess(Uri.encode(Json.encodeToString(resourceState.value.chapterInfo)))
            is MainAction.UpdatePlayButtonGlobalOffset -> uiState.value = uiState.value.copy(offset = action.offset.round())
            else -> Unit
        }
    }

    private fun getPuzzleLevel() {
        launchRequest(
            request = { api, _, params -> api.fetchPuzzleLevel(params).result },
            onStart = { uiState.value = uiState.value.copy(isLoading = true) },
            onSuccess = { level ->
                fetchedLevel = ReaderSettings.itemCount.value
                resourceState.value = ResourceState(level.levelInfo)
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    levelId = level.levelInfo?.levelId,
                    levelImageUrl = level.levelInfo?.mainPic,
                    allLevelsDone = level.isMaxLevel == true
                )
            },
            onError = { uiState.value = uiState.value.copy(isLoading = false) }
        )
    }

    private fun downloadResource(info: PuzzleInfo) {
        val url = info.resourceUrl ?: return
        val id = info.levelId ?: return
        viewModelScope.launch {
            ResourceDownloader.INSTANCE.startDownloadResourceFile(url, id, info.version ?: 1, 0)
        }
    }
}

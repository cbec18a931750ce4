/*
 * Holds the task screen's state for Compose: it loads the daily and achievement task lists and
 * claims task rewards. Each request goes through launchRequest, whose onStart, onSuccess and
 * onError callbacks replace the immutable UiState and ListState snapshots through copy. Any change
 * to a list must be followed by refreshFlags, because the completion flags are computed from both
 * lists. A claim that fails with code -100 or 502 leaves a DoubleResult in UiState until
 * clearMessages or the next claim clears it.
 */
package androidx.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ActionViewModel : BaseViewModel() {

    /**
     * The backing states are private and mutable. They are exposed below only as read-only State,
     * so outside code changes them through dispatch.
     */
    private val _uiState by lazy { mutableStateOf(UiState()) }
    private val _listState by lazy { mutableStateOf(ListState()) }

    val uiState: State<UiState> get() = _uiState
    val listState: State<ListState> get() = _listState

    /**
     * 根据任务列表刷新完成标记
     */
    fun refreshFlags() {
        // A task counts as completed when currentNum reaches taskCondition, such as 5 of 5. An
        // empty list yields null, so its flag becomes false.
        val hasAchievement = listState.value.achievementList
            .firstOrNull { it.currentNum >= it.taskCondition }

        val hasDay = listState.value.dayList
            .firstOrNull { it.currentNum >= it.taskCondition }
        _uiState.value = _uiState.value.copy(hasCompletedAchievement = hasAchievement != null, hasCompletedDay = hasDay != null)

        // The same result is written to the shared ReaderSettings.dark. It is true when either
        // list has a completed task.
        ReaderSettings.dark.value = hasAchievement != null || hasDay != null
    }

    fun startLoading() {
        launchRequest(
            request = { service, _, params -> service.fetchTaskList(params).result },
            onStart = { _uiState.value = _uiState.value.copy(isLoading = true) },
            onSuccess = { data ->
                _listState.value = _listState.value.copy(dayList = data.dayTasks, achievementList = data.achievementTasks)
                refreshFlags()
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        )
    }

    /**
     * A listType of 1 removes the claimed task from the achievement list, and any other value uses
     * the day list. The extra value is only carried into DoubleResult on failure.
     */
    fun fetchItem(listType: Int, taskId: Int, extra: Int) {
        launchRequest(
            params = { Json.encodeToString(Param(aTaskId = taskId, lcStats = RewardPrefs.getToken())) },
            request = { service, body, params -> service.receiveTaskReward(body, params).result },
            onStart = {
                _uiState.value = _uiState.value.copy(isRefreshing = true)
                clearMessages()
            },
            onSuccess = { data ->
                AppEventBus.get().post(AppEvent.ShowStamp(SilentStamp(burst = 1, marks = SawtoothLedger.collect(data.taskResultBean?.goldNum))))
                ReaderSettings.applyState(data.taskResultBean)
                if (listType == 1) {
                    // The list is copied before the claimed task is removed. If no taskId matches,
                    // remove(null) leaves the list unchanged, but the copy is still published.
                    val list = _listState.value.achievementList.toMutableList()
                    val item = list.firstOrNull { it.taskId == taskId }
                    list.remove(item)
                    _listState.value = _listState.value.copy(achievementList = list)
                } else {
                    val list = _listState.value.dayList.toMutableList()
                    val item = list.firstOrNull { it.taskId == taskId }
                    list.remove(item)
                    _listState.value = _listState.value.copy(dayList = list)
                }
                _uiState.value = _uiState.value.copy(isRefreshing = false)
                refreshFlags()
            },
            onError = { apiError ->
                _uiState.value = _uiState.value.copy(isRefreshing = false)
                when (apiError.code) {
                    -100, 502 -> _uiState.value = _uiState.value.copy(result = DoubleResult(apiError.code, listType, taskId, extra))
                }
            }
        )
    }

    fun clearMessages() {
        _uiState.value = _uiState.value.copy(result = null)
    }

    fun setRefreshing(refreshing: Boolean) {
        _uiState.value = _uiState.value.copy(isRefreshing = refreshing)
    }

    /**
     * For FetchItem, the gold field is passed on as extra.
     */
    fun dispatch(action: UiAction) {
        when (action) {
            is UiAction.StartLoading -> startLoading()
            is UiAction.FetchItem -> fetchItem(action.type, action.id, action.gold)
            is UiAction.Clear -> clearMessages()
            is UiAction.SetRefreshing -> setRefreshing(action.active)
        }
    }

}

/**
 * isLoading is set only by startLoading, and isRefreshing is set by fetchItem and setRefreshing.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasCompletedAchievement: Boolean = false,
    val hasCompletedDay: Boolean = false,
    val result: DoubleResult? = null
)

data class ListState(val dayList: List<TaskItem> = emptyList(), val achievementList: List<TaskItem> = emptyList())

/** A claim that failed with [code] and may be tried again. */
data class DoubleResult(val code: Int?, val taskBigType: Int, val taskId: Int, val currentNum: Int)

/**
 * These are the only actions dispatch accepts. Each one maps to exactly one public method.
 */
sealed interface UiAction {
    object StartLoading : UiAction
    data class FetchItem(val type: Int, val id: Int, val gold: Int) : UiAction
    object Clear : UiAction
    data class SetRefreshing(val active: Boolean) : UiAction
}

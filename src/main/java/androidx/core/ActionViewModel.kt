package androidx.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class ActionViewModel : BaseViewModel() {

    /**
     * Both holders are private; the uiState and listState getters expose read-only State, so only
     * this class writes them.
     */
    private val _uiState by lazy { mutableStateOf(UiState()) }
    private val _listState by lazy { mutableStateOf(ListState()) }

    val uiState: State<UiState> get() = _uiState
    val listState: State<ListState> get() = _listState

    /**
     * 根据任务列表刷新完成标记
     */
    fun refreshFlags() {
        // A task counts as complete once currentNum reaches taskCondition, e.g. 3 of 3. An empty
        // list gives null.
        val hasAchievement = listState.value.achievementList
            .firstOrNull { it.currentNum >= it.taskCondition }
        if (hasAchievement != null) _uiState.value = _uiState.value.copy(hasCompletedAchievement = true)

        val hasDay = listState.value.dayList
            .firstOrNull { it.currentNum >= it.taskCondition }
        if (hasDay != null) _uiState.value = _uiState.value.copy(hasCompletedDay = true)

        // The dark setting is recomputed on every call and is false when neither list has a
        // completed task.
        ReaderSettings.dark.value = hasAchievement != null || hasDay != null
    }

    fun startLoading() {
        launchRequest(
            request = { service, userId, params -> service.getTaskList(params).body().data() },
            onRequest = { _uiState.value = _uiState.value.copy(isLoading = true) },
            onSuccess = { data ->
                _listState.value = _listState.value.withTasks(data.dayTasks, data.achievementTasks)
                refreshFlags()
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        )
    }

    fun fetchItem(listType: Int, taskId: Int, extra: Int) {
        launchRequest(
            api = { withTask(taskId, RequestDefaults.requestOptions()) },
            request = { service, userId, params -> service.receiveTaskReward(userId, params).body().data() },
            onRequest = {
                _uiState.value = _uiState.value.copy(isRefreshing = true)
                clearMessages()
            },
            onSuccess = { data ->
                GlobalDispatcher.getInstance().register(AppEvent.ShowStamp(SilentStamp(burst = 1, marks = SawtoothLedger.collect(data.taskResultBean?.goldNum))))
                ReaderSettings.applyState(data.taskResultBean)
                if (listType == 1) {
                    val list = _listState.value.achievementList.toMutableList()
                    val item = list.firstOrNull { it.taskId == taskId }
                    list.remove(item)
                    _listState.value = _listState.value.copy(dayList = list)
                } else {
                    // Removes the first task with this id. If none matches, remove(null) leaves
                    // the list unchanged.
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

    fun dispatch(action: UiAction) {
        when (action) {
            is UiAction.StartLoading -> startLoading()
            is UiAction.FetchItem -> fetchItem(action.type, action.id, action.gold)
            is UiAction.Clear -> clearMessages()
            is UiAction.SetRefreshing -> setRefreshing(action.active)
        }
    }

}

/*
 * Runs the gift box screen. Loading asks the server how long until the box opens; opening sends an
 * encrypted user and count and applies the reward. Both hand the remaining time to startCountdown.
 * The countdown writes whole seconds to message while it runs, and when time is up it marks the
 * state finished and sets ReaderSettings.open. TreasureUiState is the single state object, always
 * replaced by copy, and at most one timer job is alive.
 */
package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TreasureViewModel : BaseViewModel() {
    /**
     * The state is created on the first access to mutableState or state.
     */
    private val stateLazy = lazy { mutableStateOf(TreasureUiState()) }
    private val message = mutableStateOf("")
    private var timerJob: Job? = null
    /**
     * Milliseconds left, as last reported by the server; startCountdown reads it when its
     * coroutine runs.
     */
    private var remainingMillis: Long = 0

    val mutableState: MutableState<TreasureUiState> get() = stateLazy.value
    val state: State<TreasureUiState> get() = mutableState
    fun getMessage(): State<String> = message

    fun onAction(action: TreasureAction) {
        // Other actions are ignored; TreasureAction.AdLoading sets running from its value.
        if (action == TreasureAction.LoadBox) loadGiftBox()
        else if (action == TreasureAction.OpenBox) openGiftBox()
        else if (action == TreasureAction.DismissReward) clearReward()
        else if (action is TreasureAction.AdLoading) setRunning(action.loading)
    }

    private fun loadGiftBox() {
        // The reply's count is kept because opening sends it back. A remaining time of zero or
        // less means the box can be opened now.
        launchRequest(
            onStart = { setRunning(true) },
            request = { api, _, params -> api.fetchGiftBox(params).result },
            onSuccess = {
                remainingMillis = it.remainingTime
                mutableState.value = mutableState.value.copy(
                    running = false,
                    finished = remainingMillis <= 0,
                    count = it.count
                )
                startCountdown(mutableState.value.finished)
            },
            onError = { setRunning(false) }
        )
    }

    /**
     * A failure clears running; only codes -100 and 502 set a reward, other errors keep the reward
     * cleared by onStart.
     */
    private fun openGiftBox() {
        // The payload joins the user id and the current count with '#' before encryption; for
        // example, user 7 with count 3 gives 7#3. On success, a stamp with rewardNum is posted and
        // the assets are applied. The reply's count and time then replace the old ones for the
        // next opening.
        launchRequest(
            params = { Json.encodeToString(Param(payload = CryptoUtils.encrypt("${AuthSession.instance.userId}#${state.value.count}"))) },
            onStart = { setRunning(true); clearReward() },
            request = { api, path, params -> api.openGiftBox(path, params).result },
            onSuccess = {
                AppEventBus.get().post(AppEvent.ShowStamp(SilentStamp(1, it.rewardNum)))
                ReaderSettings.applyState(it.assetsVO)
                remainingMillis = it.remainingTime
                mutableState.value = mutableState.value.copy(running = false, finished = remainingMillis <= 0, count = it.count)
                startCountdown(mutableState.value.finished)
            },
            onError = {
                setRunning(false)
                if (it.code == -100 || it.code == 502) mutableState.value = mutableState.value.copy(reward = DialogMessage(it.code))
            }
        )
    }

    private fun clearReward() { mutableState.value = mutableState.value.copy(reward = null) }
    private fun setRunning(value: Boolean) { mutableState.value = mutableState.value.copy(running = value) }
    private fun setMessage(value: String) { message.value = value }

    // Counts down to the end time, showing the remaining time in the message until it runs out
    private fun startCountdown(finished: Boolean) {
        // ReaderSettings.open mirrors finished before the coroutine starts, so it changes at once
        // even while the countdown is pending.
        ReaderSettings.open.value = finished
        viewModelScope.launch {
            // A finished state or no time left stops any countdown instead of starting one; the
            // recursive call with true ends here.
            if (finished || remainingMillis <= 0) {
                mutableState.value = mutableState.value.copy(finished = finished)
                timerJob?.cancel()
                timerJob = null
                return@launch
            }
            // An earlier countdown is cancelled first, so at most one timer job updates the
            // message.
            timerJob?.cancel()
            timerJob = null
            // The end time is fixed once and each tick recomputes the remainder from the clock, so
            // late ticks do not add up; with 90000 ms left, the message shows about 90 s whatever
            // the tick count.
            val endTime = System.currentTimeMillis() + remainingMillis
            // ticks is the whole seconds left plus one, 91 for 90000 ms. Whichever comes first, a
            // tick that finds no time left or the end of the flow, calls startCountdown(true) to
            // finish. The message holds floored seconds, so 89_500 ms left shows 89.
            timerJob = countdownFlow(
                ticks = remainingMillis / 1000L + 1,
                onTick = { val remaining = endTime - System.currentTimeMillis(); if (remaining > 0) setMessage((remaining / 1000L).toString()) else { timerJob?.cancel(); timerJob = null; startCountdown(true) } },
                onFinish = { startCountdown(true) },
                scope = viewModelScope
            )
        }
    }
}

/** The gift box: a request runs ([running]), the box may be opened ([finished]), the boxes opened, and a failed opening's message. */
data class TreasureUiState(val running: Boolean = false, val finished: Boolean = false, val count: Int = 0, val reward: DialogMessage? = null)

sealed interface TreasureAction {
    /** Closes the failed opening's message. */
    object DismissReward : TreasureAction
    /** Opens the box. */
    object OpenBox : TreasureAction
    /** Loads the time until the box opens. */
    object LoadBox : TreasureAction
    /** The rewarded ad loads ([loading]) or has closed. */
    class AdLoading(val loading: Boolean) : TreasureAction
}

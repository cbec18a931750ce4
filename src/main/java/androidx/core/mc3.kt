package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class mc3 : nh() {
    private val stateLazy = lazy { mutableStateOf(lc3()) }
    private val message = mutableStateOf("")
    private var timerJob: Job? = null
    private var remainingMillis: Long = 0

    val mutableState: MutableState<lc3> get() = stateLazy.value
    val state: State<lc3> get() = mutableState
    fun getMessage(): State<String> = message

    fun onAction(action: ic3) {
        // Other actions are ignored; ic3.d sets running from its value.
        if (action == ic3.c.a) startTimer()
        else if (action == ic3.b.a) startPlayback()
        else if (action == ic3.a.a) clearTimerState()
        else if (action is ic3.d) setRunning(action.a())
    }

    private fun startTimer() {
        launchRequest<x9, ms0>(
            onStart = { setRunning(true) },
            request = { api, _, params -> api.g(params).a().a() },
            success = {
                remainingMillis = it.c()
                mutableState.value = mutableState.value.copy(
                    running = false,
                    finished = remainingMillis <= 0,
                    count = it.b()
                )
                startCountdown(mutableState.value.finished)
            }
        )
    }

    /**
     * A failure clears running; only codes -100 and 502 set a reward, other errors keep the reward
     * cleared by onStart.
     */
    private fun startPlayback() {
        launchRequest<x9, ms0>(
            beforeMessage = { o("${o70.a.n()}#${state.value.count}", nl3.a.b()) },
            onStart = { setRunning(true); clearTimerState() },
            request = { api, path, params -> api.j(path, params).a().a() },
            success = {
                vs0.e_3.b().e(ps0.k(r20(1, it.d(), true)))
                bk3.a_4.H(it.a())
                remainingMillis = it.c()
                mutableState.value = mutableState.value.copy(running = false, finished = remainingMillis <= 0, count = it.b())
                startCountdown(mutableState.value.finished)
            },
            error = {
                setRunning(false)
                if (it.c() == -100 || it.c() == 502) mutableState.value = mutableState.value.copy(reward = jc3(it.c()))
            }
        )
    }

    private fun clearTimerState() { mutableState.value = mutableState.value.copy(reward = null) }
    private fun setRunning(value: Boolean) { mutableState.value = mutableState.value.copy(running = value) }
    private fun setMessage(value: String) { message.value = value }

    // Counts down to the end time, showing the remaining time in the message until it runs out
    private fun startCountdown(finished: Boolean) {
        bk3.a_4.j().value = finished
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
            val endTime = uc0.a() + remainingMillis
            timerJob = t60.b(
                millisInFuture = endTime,
                onTick = { val remaining = endTime - uc0.a(); if (remaining > 0) setMessage(ta3.b(remaining)) else { timerJob?.cancel(); timerJob = null; startCountdown(true) } },
                onComplete = { startCountdown(true) },
                scope = viewModelScope
            )
        }
    }
}

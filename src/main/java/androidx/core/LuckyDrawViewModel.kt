/*
 * Drives a lucky-draw wheel screen. dispatch routes each UI event to loading the wheel, submitting
 * a draw, starting a cooldown, clearing an error or resetting. Three Compose states hold the wheel
 * progress, the screen flags and the cooldown seconds left. Each flag setter recomputes
 * startEnabled afterwards so the start button follows the flags. A round runs Load, then Submit,
 * which sets primary while the request runs and then secondary with the drawn index, then
 * StartTimer, which clears secondary and the index and keeps busy set until the countdown ends.
 */
package androidx.core

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.ImageResource
import androidx.compose.ui.res.stringResource
import com.leedoitsoft.jigsawitall.shared.R
import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope

class LuckyDrawViewModel : BaseViewModel() {

    /**
     * Non-null while a countdown runs, so startTimer starts no second countdown until a tick or
     * onFinish sets it back to null.
     */
    private var timerJob: Job? = null
    /**
     * Wall-clock end of the cooldown; each tick measures against it instead of counting ticks, so
     * a late tick still shows the true time left.
     */
    private var deadlineMillis = 0L

    private val progressState by lazy { mutableStateOf(LuckyDrawProgress()) }
    private val flagsState by lazy { mutableStateOf(LuckyDrawScreenState()) }
    private val secondsState by lazy { mutableStateOf(0) }

    val progressStateFlow: State<LuckyDrawProgress>
        get() = progressState
    val flagsStateFlow: State<LuckyDrawScreenState>
        get() = flagsState
    val secondsStateFlow: State<Int>
        get() = secondsState
    val animatable by lazy { Animatable(0f) }

    /**
     * Start is enabled only when no flag is set and draws remain; with current 3 and max 3 it
     * stays disabled even when idle.
     */
    private fun updateStartEnabled() {
        val progress = progressState.value
        val hasAttemptsLeft = progress.current < progress.max
        val flags = flagsState.value
        flagsState.value = flags.copy(
            startEnabled = !flags.secondary && !flags.primary && !flags.busy && hasAttemptsLeft
        )
    }

    /**
     * Restores every state to its defaults but leaves timerJob, so a running countdown keeps
     * ticking and later clears busy.
     */
    private fun resetState() {
        progressState.value = LuckyDrawProgress()
        flagsState.value = LuckyDrawScreenState()
        secondsState.value = 0
    }

    private fun resetFlags() {
        val flags = flagsState.value
        flagsState.value = flags.copy(error = null)
    }

    /**
     * Each event maps to one private step; SetPrimaryFlag passes its value through and also
     * recomputes startEnabled.
     */
    fun dispatch(action: LuckyDrawEvent) {
        when (action) {
            LuckyDrawEvent.Load -> {
                loadItems()
            }
            LuckyDrawEvent.StartTimer -> {
                startTimer()
            }
            LuckyDrawEvent.DismissError -> {
                resetFlags()
            }
            is LuckyDrawEvent.Submit -> {
                submitRequest()
            }
            is LuckyDrawEvent.SetPrimaryFlag -> {
                setPrimaryFlag(action.value)
            }
            is LuckyDrawEvent.Reset -> {
                resetState()
            }
        }
    }

    /**
     * Any step without its own case, such as 4, gets the gold icon.
     */
    private fun getIconForStep(step: Int): ImageResource {
        return when (step) {
            1 -> DrawableResources.goldLucky
            2 -> DrawableResources.diamondLucky
            3 -> DrawableResources.propLucky
            5 -> DrawableResources.staminaLucky
            else -> DrawableResources.goldLucky
        }
    }

    /**
     * Sends the count of draws used so far; on success the server's todayNum replaces current and
     * its id becomes the drawn index.
     */
    private fun submitRequest() {
        launchRequest(
            request = { api, token, params ->
                api.fetchLuckyDrawReward(token, params).result
            },
            params = {
                luckyDrawParams(progressState.value.current, AppInfo.platform)
            },
            onStart = {
                setPrimaryFlag(true) // Set loading to true
                resetFlags() // Reset error flag
            },
            onSuccess = { result ->
                val oldState = progressState.value
                ReaderSettings.open.value = result.todayNum < oldState.max
                progressState.value = oldState.copy(current = result.todayNum, index = result.id)
                
                // Set loading false and secondary true
                flagsState.value = flagsState.value.copy(primary = false, secondary = true)
                
                ReaderSettings.applyState(result.assetsVO)
                AppEventBus.get().post(AppEvent.PhysicalStrengthUpdated(result.physicalStrengthInfo))
                updateStartEnabled()
            },
            onError = { signal ->
                setPrimaryFlag(false)
                val code = signal.code
                if (code == -100 || code == 502) {
                    // Only codes -100 and 502 raise the error dialog; other failures just end
                    // loading.
                    flagsState.value = flagsState.value.copy(
                        error = DialogMessage(code = code)
                    )
                }
            }
        )
    }

    /**
     * Fetches the wheel, builds one prize per server entry in server order, and stores the counts
     * that gate the start button.
     */
    private fun loadItems() {
        launchRequest(
            request = { api, _, params -> api.drawLucky(params).result },
            onStart = {
                setPrimaryFlag(true)
            },
            onSuccess = { backing ->
                val prizes = ArrayList<LuckyDrawPrize>()
                for (entry in backing.bigTurntableList) {
                    prizes.add(
                        LuckyDrawPrize(
                            icon = getIconForStep(entry.step),
                            title = entry.title,
                            amount = entry.amount,
                            step = entry.step
                        )
                    )
                }
                val oldState = progressState.value
                progressState.value = oldState.copy(
                    prizes = prizes,
                    current = backing.num,
                    max = backing.maxCount,
                    angle = 360f / backing.bigTurntableList.size
                )
                ReaderSettings.open.value = backing.num < backing.maxCount
                setPrimaryFlag(false)
            },
            onError = {
                setPrimaryFlag(false)
            }
        )
    }

    /**
     * Writes busy, the cooldown flag, under this name, then recomputes startEnabled.
     */
    private fun setSecondaryFlag(value: Boolean) {
        val flags = flagsState.value
        flagsState.value = flags.copy(busy = value)
        updateStartEnabled()
    }

    /**
     * Every change to primary, from requests or the SetPrimaryFlag event, goes through here so
     * startEnabled is recomputed.
     */
    private fun setPrimaryFlag(value: Boolean) {
        val flags = flagsState.value
        flagsState.value = flags.copy(primary = value)
        updateStartEnabled()
    }

    private fun startTimer() {
        if (timerJob == null) {
            // 10000 ms gives 10 one-second ticks.
            val duration = 10000L
            deadlineMillis = System.currentTimeMillis() + duration
            timerJob = countdownFlow(
                ticks = duration / 1000L,
                onTick = {
                    // Remaining time is measured against the stored deadline
                    val remaining = deadlineMillis - System.currentTimeMillis()
                    if (remaining > 0L) {
                        // Truncates to whole seconds: 7400 ms left shows 7.
                        secondsState.value = (remaining / 1000L).toInt()
                    } else {
                        // Ends the countdown as soon as the deadline has passed, even if ticks
                        // remain, and clears busy.
                        timerJob?.cancel()
                        timerJob = null
                        setSecondaryFlag(false)
                    }
                },
                onFinish = {
                    timerJob = null
                    setSecondaryFlag(false)
                },
                scope = viewModelScope
            )
        }
        // Runs even when a countdown is already active: clears the drawn index, ends the spin and
        // marks the cooldown busy.
        progressState.value = progressState.value.copy(index = -1)
        flagsState.value = flagsState.value.copy(secondary = false, busy = true)
        updateStartEnabled()
    }
}

/** The wheel: its prizes, the draws used today ([current]) of [max], the prize just drawn ([index], -1 for none) and each prize's share of the turn. */
data class LuckyDrawProgress(
    val prizes: List<LuckyDrawPrize> = emptyList(),
    val current: Int = 0,
    val max: Int = 0,
    val index: Int = -1,
    val angle: Float = 0f
)

/** [primary]: a request or the ad is loading; [secondary]: a prize was drawn and the wheel turns; [busy]: the cooldown runs. */
data class LuckyDrawScreenState(
    val primary: Boolean = false,
    val secondary: Boolean = false,
    val busy: Boolean = false,
    val startEnabled: Boolean = false,
    val error: DialogMessage? = null
)

/**
 * One wheel slot; step picks its icon and is kept as sent by the server.
 */
data class LuckyDrawPrize(val icon: ImageResource, val title: String?, val amount: Int, val step: Int)

/** A failed draw's message, with the server's [code]. */
data class DialogMessage(val code: Int?) {
    /**
     * Formats the reward_error string with the code, or 0 when no code is present.
     */
    @Composable
    fun text() = stringResource(R.string.reward_error, code ?: 0)
}

/**
 * Every event the screen can send; dispatch handles each case.
 */
sealed interface LuckyDrawEvent {
    object Load : LuckyDrawEvent
    object StartTimer : LuckyDrawEvent
    object DismissError : LuckyDrawEvent
    object Submit : LuckyDrawEvent
    data class SetPrimaryFlag(val value: Boolean) : LuckyDrawEvent
    object Reset : LuckyDrawEvent
}

/** The body of a draw: the draws used so far, the platform and the record of the watched ad. */
fun luckyDrawParams(curNum: Int, platform: Int): String =
    Json.encodeToString(Param(curNum = curNum, type = platform, lcStats = RewardPrefs.getToken()))

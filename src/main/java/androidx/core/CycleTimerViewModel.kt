/*
 * Holds the Compose state for a screen that logs the device in, tracks stamina with a timed refill
 * countdown, and handles ads, gifts, web links and payments. Every network call goes through
 * launchRequest and writes its result into one of three state holders: uiState, sessionState or
 * progressState. A successful login saves the user, feeds stamina into updateProgress, and
 * refreshes the web gift; only the first success also sets up payments and loads internal ads.
 * updateProgress may start a countdown to an absolute deadline; when it expires, refreshStamina
 * fetches new stamina, which can start the next countdown. handleEvent routes screen events to
 * these methods.
 */
package androidx.core

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope

class CycleTimerViewModel : BaseViewModel() {

    /**
     * Absolute wall-clock time in milliseconds when the stamina countdown ends; it is 0 while no
     * countdown is pending, and startCountdown sets it.
     */
    var deadline: Long = 0L

    /**
     * Each state holder is created on first access; the getters below hand them out typed as
     * read-only State.
     */
    private val uiState: MutableState<ScreenUiState> by lazy { mutableStateOf(ScreenUiState()) }
    private val sessionState: MutableState<SessionState> by lazy { mutableStateOf(SessionState()) }
    private val progressState: MutableState<ProgressState> by lazy { mutableStateOf(ProgressState()) }
    /**
     * Starts at 5 and is only decremented by startCountdownSecond.
     */
    private val countdownSeconds: MutableIntState by lazy { mutableIntStateOf(5) }

    private val timeTextState: MutableState<String> by lazy { mutableStateOf("") }

    /**
     * Counts logins that reached the saved-user path; the value 1 triggers the one-time setup, and
     * every value is published to AppEvents.loginCount.
     */
    private var cycleCount = 0

    /**
     * Nothing in this class sets it back to false, so the 5-second countdown starts at most once
     * per instance.
     */
    private var timerRunning = false
    /**
     * Job of the current stamina countdown, or null when none runs; cancelTimerJob keeps the two
     * in step.
     */
    private var timerJob: Job? = null

    fun getCountdownSecondsState(): IntState = countdownSeconds
    fun getSessionStateFlow(): State<SessionState> = sessionState
    fun getUiStateFlow(): State<ScreenUiState> = uiState

    private fun loadInternalAds() {
        // The fetched info stays in uiState until dismissAdsInfo clears it.
        launchRequest(
            request = { api, _, params -> api.fetchInternalAdsSimple(params).result },
            onSuccess = { data ->
                uiState.value = uiState.value.copy(info = data.info)
            }
        )
    }

    fun getTimeText(): MutableState<String> = timeTextState
    fun getProgressStateFlow(): State<ProgressState> = progressState

    fun requestRefresh(force: Boolean = false) {
        launchRequest(
            request = { api, _, params -> api.fetchWebGift(params).result },
            onSuccess = { data ->
                data.info?.let {
                    // A null info leaves ReaderSettings unchanged, yet a forced refresh still
                    // emits the event.
                    ReaderSettings.mode = it.webViewType
                    ReaderSettings.flagR = it.isActivation
                    ReaderSettings.flagS = it.skipCondition
                    ReaderSettings.setUrl(it.imgUrl)
                }
                if (force) {
                    // The event is emitted only after the web gift is stored, so listeners read the
                    // updated values.
                    AppEvents.refreshEvents.emit(Unit)
                }
            }
        )
    }

    fun login() {
        launchRequest(
            { api, path, params -> api.authDevice(path, params) },
            { Json.encodeToString(Param(device = DeviceInfo.getAndroidId())) },
            false,
            { uiState.value = uiState.value.copy(error = null) },
            { result ->
                val code = result.code
                // Codes other than 1 and 18 change no state here.
                if (code != 1) {
                    if (code == 18) {
                        setStatus(5)
                        clearUser()
                    }
                } else {
                    val user = result.data
                    // With null data nothing is updated, so isRefreshing keeps its previous value.
                    if (user != null) {
                        val account = user.userInfo
                        // An account with status 2 gets the same handling as code 18: status 5 is
                        // shown and stored user data is wiped.
                        if (account != null && account.status == 2) {
                            setStatus(5)
                            clearUser()
                        } else {
                            saveUser(user)
                            if (user.hasUpdate) {
                                sessionState.value = sessionState.value.copy(
                                    notice = NoticeInfo(user.force, user.updateUrl)
                                )
                            }
                            // May start the stamina countdown when the server reports remaining
                            // refill time.
                            updateProgress(user.appInfo?.physicalStrengthInfo)
                            uiState.value = uiState.value.copy(isRefreshing = false, error = null)
                            cycleCount += 1
                            // 首次成功时启动设备并延后加载数据
                            if (cycleCount == 1) {
                                GooglePayManager.getInstance().initialize(BaseApp.getContext())
                                // The delayed loads run in viewModelScope, so clearing the view
                                // model within that second cancels them.
                                viewModelScope.launch {
                                    delay(1_000L)
                                    loadInternalAds()
                                    requestRefresh()
                                }
                            } else {
                                requestRefresh()
                            }
                            AppEvents.loginCount.value = cycleCount
                            // isRunning is only switched on when the ring bar is not shown; it is
                            // never switched off here.
                            if (!AuthSession.instance.ringBarIsShow) {
                                setRunning(true)
                            }
                        }
                    }
                }
            },
            { error ->
                uiState.value = uiState.value.copy(
                    error = ErrorInfo(error.message, error.code ?: -1)
                )
            },
            false
        )
    }

    fun fetchWebUrl(onUrl: (String?) -> Unit) {
        // isConnecting is true only while the request is in flight; both the success and error
        // paths reset it.
        launchRequest(
            request = { api, _, params -> api.fetchWebUrl(params).result },
            onStart = {
                uiState.value = uiState.value.copy(isConnecting = true)
            },
            onSuccess = { result ->
                uiState.value = uiState.value.copy(isConnecting = false)
                val url = result.webUrl
                if (url != null) {
                    // A null url ends the connecting state without calling onUrl.
                    onUrl(url)
                }
            },
            onError = {
                uiState.value = uiState.value.copy(isConnecting = false)
            }
        )
    }

    // 失败时按剩余次数重试
    private fun refreshStamina(count: Int = 3) {
        // Each failure calls again with one fewer; from the default 3 the calls go 3, 2, 1 and
        // then stop, so at most three requests are made.
        launchRequest(
            request = { api, _, params -> api.fetchAppInfo(params).result },
            onSuccess = { result ->
                updateProgress(result.physicalStrengthInfo)
            },
            onError = {
                val remaining = count - 1
                if (remaining > 0) {
                    refreshStamina(remaining)
                }
            }
        )
    }

    fun startCountdown(seconds: Long) {
        // Any earlier countdown is dropped first, so a new remaining time replaces the old
        // deadline.
        cancelTimerJob()
        // 启动进度
        progressState.value = progressState.value.copy(isRunning = true)
        // deadline is an absolute time on the millisecond clock, so the seconds are converted. For
        // example, 90 passed at clock 1000 gives a deadline of 91000.
        deadline = seconds * 1_000L + System.currentTimeMillis()
        // Always true here, because cancelTimerJob has just set timerJob to null.
        if (timerJob == null) {
            // Each tick recomputes the remaining time from deadline instead of counting ticks, so
            // the text follows the wall clock even if ticks are late.
            timerJob = countdownFlow(
                ticks = seconds + 1,
                onTick = {
                    val current = System.currentTimeMillis()
                    val remaining = deadline - current
                    if (remaining > 0L) {
                        timeTextState.value = TimeFormat.format(remaining) // 显示倒计时
                    } else {
                        // 倒计时结束
                        cancelTimerJob()
                        // Cancelling does not stop the lines after it in this tick; the reset
                        // clears the text and deadline, and refreshStamina may start the next
                        // countdown through updateProgress.
                        progressState.value = progressState.value.copy(isRunning = false)
                        timeTextState.value = ""
                        deadline = 0L
                        refreshStamina()
                    }
                },
                // A cancelled flow still runs onFinish, which must not cancel the job that
                // replaced it, so the finish does nothing.
                onFinish = {},
                scope = viewModelScope
            )
        }
    }

    /**
     * Fire-and-forget report with no success or error handling.
     */
    fun reportInternalAd(adId: Int, type: Int) {
        launchRequest(
            request = { api, path, params -> api.fetchInternalAds(path, params).result },
            params = { Json.encodeToString(Param(adId = adId, type = type)) }
        )
    }

    fun verifyPayment(
        name: String,
        id: Int?,
        amount: Long,
        type: Int
    ) {
        // A null id is sent as a null goodsId; a verified payment makes the pay manager query
        // purchases again.
        launchRequest(
            request = { api, path, params -> api.verifyPayment(path, params).result },
            params = { Json.encodeToString(Param(payload = name, goodsId = id?.toString(), time1 = amount, type = type)) },
            onSuccess = { GooglePayManager.getInstance().queryPurchases() }
        )
    }

    fun startCountdownSecond() {
        if (timerRunning) return
        timerRunning = true
        GlobalScope.launch(Dispatchers.Main) {
            // With the initial 5, this takes about five seconds and stops at 0. It runs in the
            // global scope, not viewModelScope.
            while (countdownSeconds.intValue >= 1) {
                delay(1_000)
                // The state is decremented on the main dispatcher, so Compose observers see each
                // step.
                countdownSeconds.intValue--
            }
        }
    }

    private fun cancelTimerJob() {
        timerJob?.cancel()
        // Clearing the reference is what lets startCountdown create a fresh job.
        timerJob = null
    }

    fun dismissAdsInfo() {
        uiState.value = uiState.value.copy(info = null)
    }

    fun dismissNotice() {
        sessionState.value = sessionState.value.copy(notice = null)
    }

    fun acceptPrivacyPolicy() {
        // Persists acceptance in AuthSession and mirrors it into sessionState for the UI.
        AuthSession.instance.setPrivacyPolicyState(true)
        sessionState.value = sessionState.value.copy(privacyAccepted = true)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the pay manager that the first successful login initialized.
        GooglePayManager.getInstance().release()
    }

    fun handleEvent(event: ScreenEvent) {
        // Each listed event calls exactly one method; event types not listed fall through to else
        // and are ignored.
        when (event) {
            is ScreenEvent.Start -> login()
            is ScreenEvent.Idle -> dismissNotice()
            is ScreenEvent.Connecting -> acceptPrivacyPolicy()
            is ScreenEvent.Running -> setRunning(event.value)
            is ScreenEvent.Status -> setStatus(event.value)
            is ScreenEvent.Retry -> requestRefresh(true)
            is ScreenEvent.Connect -> fetchWebUrl(event.onUrl)
            is ScreenEvent.Select -> selectOption(event.value)
            is ScreenEvent.Progress -> updateProgress(event.value)
            is ScreenEvent.Loading -> {
                setLoading(event.value)
            }
            is ScreenEvent.Reset -> dismissAdsInfo()
            is ScreenEvent.Cycles -> reportInternalAd(event.adId, event.type)
            is ScreenEvent.Submit -> verifyPayment(event.name, event.id, event.amount, event.type)
            else -> Unit
        }
    }

    fun selectOption(option: SelectedOption?) {
        sessionState.value = sessionState.value.copy(option = option)
    }

    fun setLoading(loading: Boolean) {
        sessionState.value = sessionState.value.copy(isLoading = loading)
    }

    private fun setRunning(running: Boolean) {
        sessionState.value = sessionState.value.copy(isRunning = running)
    }

    private fun setStatus(status: Int) {
        // Every status change also starts the 5-second countdown, which only runs the first time.
        sessionState.value = sessionState.value.copy(status = StatusInfo(status))
        startCountdownSecond()
    }

    private fun updateProgress(progress: PhysicalStrengthInfo?) {
        // A null progress leaves progressState and the countdown untouched.
        progress?.let {
            val currentProgressState = progressState.value
            val maxStamina = ReaderSettings.maxStamina
            // fraction is count over the maximum; for example, a count of 3 with maxStamina 10
            // gives 0.3.
            progressState.value = currentProgressState.copy(
                isActive = it.time > 0L,
                count = it.count,
                fraction = it.count.toFloat() / maxStamina
            )

            // A positive remaining time starts or restarts the refill countdown.
            if (it.remaining > 0L) {
                startCountdown(it.remaining)
            }
            // Checked after the countdown may have started, so full stamina always wins: the new
            // job is cancelled and isRunning goes false.
            if (it.count >= ReaderSettings.maxStamina) {
                cancelTimerJob()
                progressState.value = progressState.value.copy(isRunning = false)
            }
        }
    }

    /** Keeps the logged-in user: the session in AuthSession; assets, level and stamina rules in ReaderSettings. */
    private fun saveUser(user: UserBean) {
        val session = AuthSession.instance
        // A null token is stored as an empty string rather than skipped.
        session.setUserToken(user.token ?: "")
        session.setAdDuration(user.adDuration)
        session.setAdStrategy(user.adStrategy)
        session.setReviewMode(user.reviewMode)
        // Without userInfo the stored user id, name, enabled state and assets keep their previous
        // values.
        user.userInfo?.let {
            session.setUserId(it.uid)
            session.setUserName(it.userName ?: "")
            ReaderSettings.updateEnabled(it.status)
            ReaderSettings.setAdsRemoved(it.isNoAd)
            ReaderSettings.applyState(UserAssetsVO(it.diamondNum, it.goldNum, it.propTips, it.vipType, it.vipLeftTime))
        }
        // These values must be set before updateProgress runs, because it reads maxStamina from
        // ReaderSettings.
        user.appInfo?.let {
            ReaderSettings.setMaxStamina(it.maxPhysicalStrength)
            ReaderSettings.staminaPerLevel = it.usePhysicalStrength
            ReaderSettings.setCurrentLevel(it.curLevel)
        }
    }

    /**
     * Used when login returns code 18 or the account has status 2; it wipes both the session and
     * the reader settings.
     */
    private fun clearUser() {
        AuthSession.instance.clearUserData()
        ReaderSettings.reset()
    }
}

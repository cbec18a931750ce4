/*
 * Defines the events of the app-wide view model and the immutable state records it keeps. Each
 * state is a data class with defaults, so screens start from an empty value and change it with
 * copy.
 */
package androidx.core

/** What the app-wide view model is asked to do ([CycleTimerViewModel.handleEvent]). */
sealed interface ScreenEvent {
    /**
     * The argument-free events are data objects, so they compare by identity in a when and print
     * readably.
     */
    data object Start : ScreenEvent
    data object Idle : ScreenEvent
    data object Connecting : ScreenEvent
    data class Running(val value: Boolean) : ScreenEvent
    data class Status(val value: Int) : ScreenEvent
    data object Retry : ScreenEvent
    data class Connect(val onUrl: (String?) -> Unit) : ScreenEvent
    data class Select(val value: SelectedOption?) : ScreenEvent
    data class Progress(val value: PhysicalStrengthInfo?) : ScreenEvent
    data class Loading(val value: Boolean) : ScreenEvent
    data object Reset : ScreenEvent
    data class Cycles(val adId: Int, val type: Int) : ScreenEvent
    data class Submit(val name: String, val id: Int?, val amount: Long, val type: Int) : ScreenEvent
}

data class ErrorInfo(val message: String?, val code: Int)

data class NoticeInfo(val force: Boolean, val updateUrl: String?)

data class StatusInfo(val code: Int)

data class SelectedOption(val gameId: Int, val content: Int, val requiresConsent: Boolean)

data class ScreenUiState(
    val info: InternalAdsInfo? = null,
    val error: ErrorInfo? = null,
    val isRefreshing: Boolean = false,
    val isConnecting: Boolean = false
)

data class SessionState(
    val notice: NoticeInfo? = null,
    val privacyAccepted: Boolean = AuthSession.instance.privacyPolicyState,
    val option: SelectedOption? = null,
    val isLoading: Boolean = false,
    val isRunning: Boolean = false,
    val status: StatusInfo? = null
)

data class ProgressState(
    val isRunning: Boolean = false,
    val isActive: Boolean = false,
    val count: Int = 0,
    val fraction: Float = 0f
)

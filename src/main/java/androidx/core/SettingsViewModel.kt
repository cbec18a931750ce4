/*
 * Holds the settings screen's switches and language index as Compose state, which the UI reads
 * through read-only views. Events go through dispatchAction to methods that persist the new value
 * in AuthSession, apply its effect on the vibrator or sound manager, and then replace the state.
 * Choosing a language also resets the string locale through AppDispatchers.
 */
package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import dev.icerock.moko.resources.desc.StringDesc
import unnamed.PlatformUtils

/**
 * 设置界面ViewModel
 */
class SettingsViewModel : BaseViewModel() {
    // 设置的状态
    val settingsState = mutableStateOf(SettingUiState())
    // 对外暴露的设置状态
    val settingsUiState: State<SettingUiState> get() = settingsState
    // 当前语言索引的状态
    private val indexMutableState: MutableState<Int> by lazy(InitialDeviceStateFactory)
    // 对外暴露的语言索引状态
    val indexState: State<Int> get() = indexMutableState
    private val panelState: MutableState<PanelState> by lazy(InitialPanelStateFactory)

    // 切换震动设置
    fun toggleVibration() {
        val v1 = settingsState.value.vibration
        val newVibration = !v1
        // The setting is persisted before the state changes. A toggle flips the current value
        // rather than taking one.
        AuthSession.instance.setSettingVibrator(newVibration)
        VibratorController.instance.apply {
            if (newVibration) vibrate2(200) else cancel2()
        }
        // copy keeps the other two switches as they were, and assigning a new object lets readers
        // of settingsUiState recompose.
        settingsState.value = settingsState.value.copy(vibration = newVibration)
    }

    // 处理界面事件
    fun dispatchAction(action: SettingEvent) {
        when (action) {
            is SettingEvent.ToggleVibration -> toggleVibration()
            is SettingEvent.ToggleNotifications -> toggleNotifications(action.value)
            is SettingEvent.ToggleAutoplay -> toggleAutoplay()
            is SettingEvent.SelectIndex -> selectIndex(action.value)
        }
    }

    // 选择语言
    fun selectIndex(index: Int) {
        // Reselecting the current language returns early, so nothing is written and the locale is
        // not reset.
        if (indexMutableState.value == index) return
        // 修改语言
        AuthSession.instance.setLanguageConfig(index)
        PlatformUtils.ignoreCode(index)
        indexMutableState.value = index
        // 更新语言码
        AppDispatchers.updateLanguageCode(index)
    }

    // 切换音乐设置
    fun toggleNotifications(enabled: Boolean) {
        val n1 = settingsState.value.notifications
        val newNotifications = !n1
        AuthSession.instance.setSettingMusic(newNotifications)
        // Turning music on resumes the shared player; turning it off releases the player rather
        // than pausing it.
        if (newNotifications) {
            SoundManager.companion.getInstance().resumePlayer()
        } else {
            SoundManager.companion.getInstance().releasePlayer()
        }
        settingsState.value = settingsState.value.copy(notifications = newNotifications)
    }

    // 切换音效设置
    fun toggleAutoplay() {
        val a1 = settingsState.value.autoplay
        val newAutoplay = !a1
        AuthSession.instance.setSettingSound(newAutoplay)
        // Only turning sound effects off touches the sound manager, releasing its pool; turning
        // them on just records the setting.
        if (!newAutoplay) {
            SoundManager.companion.getInstance().releasePool()
        }
        settingsState.value = settingsState.value.copy(autoplay = newAutoplay)
    }
    object InitialDeviceStateFactory : () -> MutableState<Int> {
        /**
         * Runs on the first read of indexState or the first selectIndex call, seeding the index
         * from the platform's language code.
         */
        override fun invoke(): MutableState<Int> = mutableStateOf(PlatformUtils.getLanguageCode())
    }
    object InitialPanelStateFactory : () -> MutableState<PanelState> {
        override fun invoke(): MutableState<PanelState> = mutableStateOf(PanelState())
    }
}

/** The settings as stored: vibration, music (notifications) and sound effects (autoplay). */
data class SettingUiState(
    val vibration: Boolean = AuthSession.instance.settingVibrator,
    val notifications: Boolean = AuthSession.instance.settingMusic,
    val autoplay: Boolean = AuthSession.instance.settingSound
)

/**
 * Sealed, so the when in dispatchAction covers every event without an else branch.
 */
sealed interface SettingEvent {
    data object ToggleVibration : SettingEvent
    data class ToggleNotifications(val value: Boolean) : SettingEvent
    data object ToggleAutoplay : SettingEvent
    data class SelectIndex(val value: Int) : SettingEvent
}

/** The language panel's state. */
class PanelState

object AppDispatchers {
    /** Told when a sign-in screen has closed, so a dialog waiting on it stops its spinner. */
    val loadingCounter = kotlinx.coroutines.flow.MutableSharedFlow<Int>()

    /** Shows the app's strings in language [code] (1 English, 2 simplified Chinese, 3 traditional Chinese). */
    fun updateLanguageCode(code: Int) {
        // For example, selectIndex(3) ends here with zh-TW, while any code other than 2 or 3, such
        // as 0, falls back to en.
        StringDesc.localeType = StringDesc.LocaleType.Custom(
            when (code) {
                2 -> "zh-CN"
                3 -> "zh-TW"
                else -> "en"
            }
        )
    }
}

package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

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
        // Each toggle flips the in-memory state rather than the stored value, so the UI state and
        // storage must start out in agreement.
        val v1 = settingsState.value.vibration
        val newVibration = !v1
        Preferences.instance.vibration = newVibration
        VibratorController.instance.apply {
            // Vibrate as feedback only when turning on; turning off cancels any ongoing vibration.
            if (newVibration) vibrate2(200) else cancel2()
        }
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
        // Re-selecting the current language does nothing, so no config write or language-code
        // update happens.
        if (indexMutableState.value == index) return
        // 修改语言
        AuthSession.instance.updateLanguageConfig = index
        PlatformUtils.ignoreCode(index)
        indexMutableState.value = index
        // 更新语言码
        AppDispatchers.instance.updateLanguageCode(index)
    }

    // 切换音乐设置
    fun toggleNotifications(enabled: Boolean) {
        val n1 = settingsState.value.notifications
        val newNotifications = !n1
        AuthSession.instance.updateSettingMusic = newNotifications
        if (newNotifications) {
            SoundManager.instance.resumePlayer()
        } else {
            // Turning music off releases the player; turning it back on resumes it.
            SoundManager.instance.releasePlayer()
        }
        settingsState.value = settingsState.value.copy(notifications = newNotifications)
    }

    // 切换音效设置
    fun toggleAutoplay() {
        val a1 = settingsState.value.autoplay
        val newAutoplay = !a1
        AuthSession.instance.updateSettingSound = newAutoplay
        // Only disabling releases the sound pool; enabling does not reload it here.
        if (!newAutoplay) {
            SoundManager.instance.releasePool()
        }
        settingsState.value = settingsState.value.copy(autoplay = newAutoplay)
    }
    object InitialDeviceStateFactory : () -> MutableState<Int> {
        /**
         * Read on first access to the index, not when the ViewModel is built.
         */
        override fun invoke(): MutableState<Int> = mutableStateOf(PlatformUtils.languageCode)
    }
    object InitialPanelStateFactory : () -> MutableState<PanelState> {
        override fun invoke(): MutableState<PanelState> = mutableStateOf(PanelState())
    }
}

/*
 * Loads the sign-in week into SignInUiState and signs today in. Each step runs through one
 * launchRequest that toggles its own flag: isLoading for the load and isSigning for signing in.
 */
package androidx.core

import androidx.compose.runtime.mutableStateOf

/**
 * The defaults match SignInBean's, so the screen shows day 1, unsigned, before the first load.
 */
data class SignInUiState(
    val isSignedToday: Boolean = false,
    val isSigning: Boolean = false,
    val isLoading: Boolean = false,
    val currentDay: Int = 1,
    val signInList: List<SignInItem> = emptyList()
)

sealed interface SignInEvent {
    object Init : SignInEvent
    data class Click(val item: SignInItem) : SignInEvent
}

/** The daily sign-in: loads the week ([SignInEvent.Init]) and signs today in ([SignInEvent.Click]). */
class SignInViewModel : BaseViewModel() {
    val uiState = mutableStateOf(SignInUiState())

    fun onAction(event: SignInEvent) {
        when (event) {
            SignInEvent.Init -> load()
            is SignInEvent.Click -> signIn()
        }
    }

    /**
     * A failed load keeps the previous week and day.
     */
    private fun load() {
        launchRequest(
            request = { api, _, params -> api.fetchSignInInfo(params).result },
            onStart = { uiState.value = uiState.value.copy(isLoading = true) },
            onSuccess = { info ->
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    isSignedToday = info.isSignedToday,
                    currentDay = info.currentDay,
                    signInList = info.signInList
                )
            },
            onError = { uiState.value = uiState.value.copy(isLoading = false) }
        )
    }

    /**
     * Success applies the returned assets and marks today signed locally without reloading, so
     * currentDay stays as loaded. showError is set so a failure is reported; a failure leaves
     * today unsigned.
     */
    private fun signIn() {
        launchRequest(
            request = { api, body, params -> api.signIn(body, params).result },
            onStart = { uiState.value = uiState.value.copy(isSigning = true) },
            onSuccess = { result ->
                ReaderSettings.applyState(result.assetsVO)
                uiState.value = uiState.value.copy(isSigning = false, isSignedToday = true)
            },
            onError = { uiState.value = uiState.value.copy(isSigning = false) },
            showError = true
        )
    }
}

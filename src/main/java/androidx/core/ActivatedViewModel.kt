/*
 * Loads the user's activation progress from the server and exposes it as Compose state for the
 * activation dialog. ActivatedViewModel.dispatch takes OnLoad, which fetches through
 * launchRequest, or RedirectWebSite, which hands the last loaded web address to the caller's
 * opener.
 */
package androidx.core

import androidx.compose.runtime.mutableStateOf

/** The activation steps of the user: the account bound, and the lucky draws done of those needed. */
data class ActivatedUser(val isBound: Boolean = false, val totalCount: Int = 0, val activatedCount: Int = 0)

data class ActivatedState(
    val isLoading: Boolean = false,
    val isActivated: Boolean = false,
    val hasError: Boolean = false,
    val user: ActivatedUser = ActivatedUser(),
    val webUrl: String = ""
)

sealed interface ActivatedEvent {
    object OnLoad : ActivatedEvent
    data class RedirectWebSite(val openWeb: (String) -> Unit) : ActivatedEvent
}

/** The activation dialog: loads the steps ([ActivatedEvent.OnLoad]) and opens the activation web page. */
class ActivatedViewModel : BaseViewModel() {
    val state = mutableStateOf(ActivatedState())

    fun dispatch(event: ActivatedEvent) {
        when (event) {
            // A success builds a fresh ActivatedState, so isLoading and hasError return to their
            // false defaults. An error keeps the last loaded user and address. Until a load
            // succeeds, or when the reply has no address, RedirectWebSite passes an empty string.
            ActivatedEvent.OnLoad -> launchRequest(
                request = { api, _, params -> api.fetchActivationInfo(params).result },
                onStart = { state.value = state.value.copy(isLoading = true, hasError = false) },
                onSuccess = { info ->
                    state.value = ActivatedState(
                        isActivated = info.isActivation,
                        user = ActivatedUser(info.isBind, info.totalCount, info.activatedCount),
                        webUrl = info.webUrl.orEmpty()
                    )
                },
                onError = { state.value = state.value.copy(isLoading = false, hasError = true) }
            )
            is ActivatedEvent.RedirectWebSite -> event.openWeb(state.value.webUrl)
        }
    }
}

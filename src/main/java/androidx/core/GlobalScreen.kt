/*
 * Top-level overlay that reads the shared store's view-model state and shows dialogs only while
 * the store reports it visible. An error takes precedence over the ads dialog. Exception status,
 * privacy consent, upgrade notice and running state form a second chain, and only its first match
 * is shown. The loading and selected-option dialogs appear independently of both chains. Most
 * callbacks are singleton objects that send events back into the view model.
 */
package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun GlobalScreen(onAgreeUMPolicy: () -> Unit) {

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) {
        ConsentPrompt.events.collect(ConsentEmitter)
    }

    with(GlobalStore) {
        if (isVisible().value) {
            val uiState = viewModel().getUiStateFlow().value


            if (uiState.error != null) {
                val dialogInfo = uiState.error

                GameDialog(
                    message = dialogInfo.message.orEmpty(),
                    onConfirm = AgreeEventAction,
                    onDismiss = ExitAppAction
                )
            } else if (uiState.info != null && uiState.info.states == 1) {
                // The ads dialog appears only when no error is pending and info states equals 1.
                InternalAdsDialog(uiState.info, DismissAdsAction)
            }

            val sessionState = viewModel().getSessionStateFlow().value
            if (sessionState.isLoading) {
                AppDialog(onDismissRequest = DismissLoadingAction, visible = true) { LoadingIndicator() }
            }

            // While a status is present, the privacy, upgrade and running dialogs stay hidden.
            if (sessionState.status != null) {
                DetectExceptionDialog(type = sessionState.status.code)
            } else if (!sessionState.privacyAccepted) {
                showPrivacyPolicyDialog(
                    onAgree = remember(onAgreeUMPolicy) {
                        {
                            // Stores acceptance and enables tracking, then sends Connecting, and
                            // only after that calls the caller's callback.
                            AuthSession.instance.setPrivacyPolicyState(true)
                            TrackingStore.enable()
                            viewModel().handleEvent(ScreenEvent.Connecting)
                            onAgreeUMPolicy()
                        }
                    },
                    onDisagree = TrackingDisableAction
                )
            } else if (sessionState.notice != null) {
                UpgradeAppDialog(
                    cancelable = sessionState.notice.force,
                    content = sessionState.notice.updateUrl,
                    onDismissRequest = DismissUpgradeAction
                )
            } else if (sessionState.isRunning) {
                CongratulationDialog(type = 1, amount = ReaderSettings.gold.value, onDismissRequest = EnableAndDispatchAction)
            }

            sessionState.option?.let {
                CongratulationDialog(
                    type = it.gameId,
                    amount = it.content,
                    onDismissRequest = remember(it) {
                        {
                            // For options that require consent, the check runs before Select(null)
                            // is sent.
                            if (it.requiresConsent) {
                                ensureConsent()
                            }
                            viewModel().handleEvent(ScreenEvent.Select(null))
                        }
                    }
                )
            }
        }
    }

    // This runs whether or not the screen is visible, and nothing is drawn when the overlay is
    // null.
    Logger.overlay()?.invoke()
}

/**
 * A thin wrapper shared by the flow collector and the option dialog.
 */
fun ensureConsent() {
    showConsentPromptIfNeeded()
}

// The prompt is skipped while the user store reports an exemption.
fun showConsentPromptIfNeeded() {
    if (!UserStore.isExempt().value) {
        ConsentPrompt.show()
    }
}

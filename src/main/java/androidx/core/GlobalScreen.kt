package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun GlobalScreen(onAgreeUMPolicy: () -> Unit) {

    // Runs once while GlobalScreen stays in composition, and stops collecting when it leaves. Each
    // consent event triggers the consent check.
    LaunchedEffect(Unit) {
        AppDispatchers.consentEvents().collect(ConsentEmitter)
    }

    with(GlobalStore) {
        if (viewModel().isVisible().value) {
            val uiState = stateHolder().uiState().value


            // The info dialog takes priority. The ads dialog shows only when there is no info
            // dialog and adsInfo has type 1.
            if (uiState.dialogInfo != null) {
                val dialogInfo = uiState.dialogInfo

                ComposeDialog(
                    imageRes = dialogInfo.imageRes,
                    imageTint = dialogInfo.text,
                    onDismiss = true,
                    actionPositive = AgreeEventAction,
                    actionNegative = UnnamedActionHandler
                )
            } else if (uiState.adsInfo != null && uiState.adsInfo.type == 1) {
                InternalAdsDialog(uiState.adsInfo, SecondEventAction)
            }

            val uiState2 = stateHolder().privacyState().value
            // The background dialog is independent of the dialog chain below and can stack with
            // it.
            if (uiState2.isBgDialogVisible) {
                showBgDialog(onDismiss = FalseEventAction)
            }

            // At most one of the image, privacy, upgrade or congratulation dialogs shows, in this
            // priority order.
            if (uiState2.imageDialog != null) {
                showDialog(imgRes = uiState2.imageDialog.imageRes)
            } else if (!uiState2.isPrivacyAgreed) {
                showPrivacyPolicyDialog(
                    onAgree = remember(onAgreeUMPolicy) {
                        {
                            // Consent is stored and tracking enabled before the state update and
                            // the caller's callback run.
                            AuthSession.setPrivacyPolicyState(true)
                            TrackingStore.enable()
                            viewModel().dispatch(GlobalAction.AgreePrivacy)
                            onAgreeUMPolicy()
                        }
                    },
                    onDisagree = TrackingDisableAction
                )
            } else if (uiState2.upgradeInfo != null) {
                showUpgradeAppDialog(
                    version = uiState2.upgradeInfo.version,
                    content = uiState2.upgradeInfo.content,
                    onUpdate = ThirdEventAction
                )
            } else if (uiState2.isCongratulationVisible) {
                showCongratulationDialog(onGo = EnableAndDispatchAction)
            }

            uiState2.reward?.let {
                showGameRewardDialog(
                    gameId = it.gameId,
                    content = it.content,
                    onGo = remember(it) {
                        {
                            if (it.requiresConsent) {
                                ensureConsent()
                            }
                            // Clearing the reward closes this dialog after any consent prompt has
                            // been requested.
                            viewModel().dispatch(GlobalAction.SetReward(null))
                        }
                    }
                )
            }
        }
    }

    // Drawn even when the global view model is hidden.
    Logger.overlay()?.invoke()
}

fun ensureConsent() {
    showConsentPromptIfNeeded()
}

// The prompt is skipped while the user store reports an exemption.
fun showConsentPromptIfNeeded() {
    // The exemption is read at call time, not cached.
    if (!UserStore.isExempt().value) {
        ConsentPrompt.show()
    }
}

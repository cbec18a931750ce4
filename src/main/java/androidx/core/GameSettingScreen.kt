package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.tlaster.precompose.viewmodel.viewModel

/**
 * The default view model comes from precompose's viewModel factory, which builds
 * SettingsViewModel() when none exists in the scope.
 */
@Composable
fun GameSettingScreen(settingsViewModel: SettingsViewModel = viewModel(SettingsViewModel::class){SettingsViewModel()},
                      closeGamePage: Action,
                      onDismissRequest: Action,
) {
    CommonDialogLayout(
        dialogTitle = AccountStrings.gameSetting,
        closeRequest = onDismissRequest,
        backImageRes = AppImageResources.settingContent,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(top = 38.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Selection is passed as a lambda, so the state is read when ControlItem asks
                    // rather than when this row is built.
                    ControlItem(
                        key1 = AppImageResources.soundSetting,
                        isSelectedSupply = { settingsViewModel.settingsState.value.soundEnabled },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.ToggleSound) }
                    )
                    Spacer(modifier = Modifier.width(18.dp))

                    ControlItem(
                        key1 = AppImageResources.musicSetting,
                        isSelectedSupply = { settingsViewModel.settingsState.value.musicEnabled },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.SetMusic(false)) }
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    ControlItem(
                        key1 = AppImageResources.vibratorSetting,
                        isSelectedSupply = { settingsViewModel.settingsState.value.vibratorEnabled },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.ToggleVibrator) }
                    )
                }

                VerticalSpacer(20.dp)
                // The card only calls closeGamePage; onDismissRequest is not invoked here.
                AppCard(modifier = Modifier.padding(top = 7.dp), value = 7.dp, onClick = {
                    closeGamePage()
                }) {
                }
            }
        },
        footerRequire = {
        },
        decoration = dialogDecoration(settingsViewModel),
    )
    // Always enabled while shown, so system back dismisses the dialog exactly like the close
    // button.
    BackHandler(true){
        onDismissRequest()
    }

}

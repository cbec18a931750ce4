/*
 * Shows the game settings dialog, where three icon toggles read their on/off state from a
 * SettingsViewModel and send toggle events back to it, and a card closes the game. The screen
 * keeps no state of its own: each toggle reads settingsState and only dispatches events. A back
 * press dismisses the dialog through the same onDismissRequest callback the dialog receives.
 */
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
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import com.leedoitsoft.jigsawitall.shared.R
import androidx.compose.ui.res.stringResource

/**
 * The default gets the SettingsViewModel from precompose's viewModel lookup for this class, with
 * the lambda building a new one; callers can pass their own instance instead.
 */
@Composable
fun GameSettingScreen(settingsViewModel: SettingsViewModel = viewModel(SettingsViewModel::class){SettingsViewModel()},
                      closeGamePage: () -> Unit,
                      onDismissRequest: () -> Unit,
) {
    CommonDialogLayout(
        title = AccountStrings.gameSetting,
        onDismissRequest = onDismissRequest,
        contentImg = DrawableResources.settingContent,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(top = 38.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // State is passed as a lambda, so settingsState.value is read wherever
                    // ControlItem invokes it, not while this Row composes.
                    ControlItem(
                        painter = DrawableResources.soundSetting,
                        state = { settingsViewModel.settingsState.value.autoplay },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.ToggleAutoplay) }
                    )
                    Spacer(modifier = Modifier.width(18.dp))

                    // Unlike the other two events, this one carries an argument, and false is
                    // passed on every click.
                    ControlItem(
                        painter = DrawableResources.musicSetting,
                        state = { settingsViewModel.settingsState.value.notifications },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.ToggleNotifications(false)) }
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    ControlItem(
                        painter = DrawableResources.vibratorSetting,
                        state = { settingsViewModel.settingsState.value.vibration },
                        onClick = { settingsViewModel.dispatchAction(SettingEvent.ToggleVibration) }
                    )
                }

                Spacer(Modifier.height(20.dp))
                // Calls closeGamePage only; onDismissRequest is not invoked here.
                AppCard(modifier = Modifier.padding(top = 7.dp), onClick = {
                    closeGamePage()
                }) {
                    Text(stringResource(R.string.close_game), color = Color(0xFF211108))
                }
            }
        },
        bottomContent = {
        },
    )
    // Enabled with true, so a back press runs onDismissRequest while this screen is shown.
    BackHandler(true){
        onDismissRequest()
    }

}

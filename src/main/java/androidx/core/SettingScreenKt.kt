/*
 * Builds the settings dialog: a row of three on/off icons, a language row with a rotating arrow,
 * and a collapsible list of languages. Setting values come from the passed-in view model, whose
 * settingsState and indexState decide how icons and rows are drawn, while dispatchAction carries
 * each tap back as a SettingEvent. Whether the list is open is local remembered state, shared by
 * the language box, the arrow and the list, so opening, closing and the arrow's rotation stay in
 * step. Back presses dismiss the dialog.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

/**
 * Draws one toggle icon 35 dp wide. state is invoked while composing, so the settings value it
 * reads decides the colour filter each time this recomposes, and a null filter leaves the image
 * untouched. Taps go to onClick without a ripple.
 */
@Composable
fun ControlItem(painter: ImageResource, state: () -> Boolean, onClick: () -> Unit) {
    // A disabled control is drawn in greyscale
    val filter = if(state())  null
    else ColorFilter.colorMatrix(ColorMatrix().apply {
        setToSaturation(0f)
    })
    Image(painter = painterResource(painter), contentDescription = null, modifier = Modifier.width(35.dp).noRippleClickable { onClick() }, colorFilter = filter)
}

@Composable
fun SettingScreen(settingViewModel: SettingsViewModel = viewModel(SettingsViewModel::class) { SettingsViewModel() }, onDismissRequest: () -> Unit) {
    // Open/closed flag for the language list. It starts closed and is kept across recompositions
    // but not after leaving the composition.
    val isExpanding = remember { mutableStateOf<Boolean>(false) }
    // Arrow angle in degrees: 180 while closed and 0 while open, animated linearly. A toggle in
    // mid-animation retargets from the current angle instead of jumping.
    val animateState = animateFloatAsState(targetValue = if(isExpanding.value) 0f else 180f, animationSpec = tween(easing = LinearEasing))
    CommonDialogLayout(
        onDismissRequest = onDismissRequest,
        title = Strings.settingDialogTitle,
        contentImg = DrawableResources.settingContent,
        content = {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                run {
                    Row(modifier = Modifier.padding(top = 38.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // The icon only changes colour once settingsState reflects the dispatched
                        // event, because the greyscale choice reads that state and not a local
                        // flag.
                        ControlItem(
                            painter = DrawableResources.vibratorSetting,
                            state = { settingViewModel.settingsState.value.vibration },
                            onClick = { settingViewModel.dispatchAction(SettingEvent.ToggleVibration) },
                        )
                        Spacer(Modifier.width(18.dp))
                        ControlItem(
                            painter = DrawableResources.soundSetting,
                            state = { settingViewModel.settingsState.value.autoplay },
                            onClick = { settingViewModel.dispatchAction(SettingEvent.ToggleAutoplay) },
                        )
                        Spacer(Modifier.width(18.dp))
                        ControlItem(
                            painter = DrawableResources.musicSetting,
                            state = { settingViewModel.settingsState.value.notifications },
                            onClick = { settingViewModel.dispatchAction(SettingEvent.ToggleNotifications(false)) },
                        )
                    }
                    // Label, language box and arrow. The two outer boxes share the leftover width
                    // equally, which keeps the 142 dp language box near the middle of the row.
                    Row(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.padding(end = 7.dp).weight(1f), contentAlignment = Alignment.CenterEnd) {
                            Text(text = stringResource(Strings.settingTitle))
                        }
                        // Tapping the current language name only opens the list and never closes
                        // it, unlike the arrow.
                        Box(modifier = Modifier.size(142.dp, 27.dp).noRippleClickable { isExpanding.value = true }.background(Color(0xFF191106), RoundedCornerShape(size = 10.dp)), contentAlignment = Alignment.Center) {
                            Text(stringResource(Strings.languageName), color = Color.White, fontSize = 12.sp)
                        }
                        Box(modifier = Modifier.padding(start = 4.dp).weight(1f), contentAlignment = Alignment.CenterStart) {
                            // The arrow toggles the list. Its rotation is applied in the graphics
                            // layer, so turning it does not change the layout size.
                            Box(modifier = Modifier.graphicsLayer { rotationZ = animateState.value }
                                .noRippleClickable { isExpanding.value = !isExpanding.value }) {
                                Image(painter = painterResource(DrawableResources.directionSetting), contentDescription = null, modifier = Modifier.padding(top = 3.dp).width(33.dp))
                            }
                        }
                    }
                    // A choice sends SelectIndex with that row's index and then closes the list,
                    // which also turns the arrow back to 180.
                    LanguageSelector(isExpanding, settingViewModel.indexState) {
                        settingViewModel.dispatchAction(SettingEvent.SelectIndex(it))
                        isExpanding.value = false
                    }
                }
            }
        },
        bottomContent = {},
    )
    // Enabled for as long as this screen is composed, so every back press calls onDismissRequest.
    BackHandler(true) { onDismissRequest() }
}

/**
 * Shows three language rows in a 142 by 91 dp panel, the same width as the language box. The panel
 * fades and expands in when isExpanding turns true and shrinks out when it turns false. Display
 * order and index differ: from top to bottom the rows carry indices 2, 3 and 1, and only those
 * values ever reach onSelect.
 */
@Composable
private fun LanguageSelector(isExpanding: State<Boolean>, languageState: State<Int>, onSelect: (Int) -> Unit) {
    AnimatedVisibility(visible = isExpanding.value, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically()) {
        Column(modifier = Modifier.size(142.dp, 91.dp).background(color = Color(0xC6000000), shape = RoundedCornerShape(10.dp)), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            LanguageSelectorItem(languageState, "简体中文", 2, onSelect)
            LanguageSelectorItem(languageState, "繁体中文", 3, onSelect)
            LanguageSelectorItem(languageState, "English", 1, onSelect)
        }
    }
}

/**
 * Highlights the row whose index equals languageState. For example, with languageState at 1 only
 * the English row gets the filled background, and with 4 no row does. A tap reports this row's
 * index even when it is already selected.
 */
@Composable
private fun LanguageSelectorItem(languageState: State<Int>, text: String, index: Int, onSelect: (Int) -> Unit) {
    val isSelected = derivedStateOf { languageState.value == index }
    Box(modifier = Modifier.size(104.dp, 25.dp).noRippleClickable { onSelect(index) }.background(color = if(isSelected.value)  Color(0xFFB18035) else Color.Transparent, shape = RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
        Text(text, color = Color.White, fontSize = 12.sp)
    }
}

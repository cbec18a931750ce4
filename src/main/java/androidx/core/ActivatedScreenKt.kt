/*
 * Shows an activation dialog that loads its state through ActivatedViewModel and lists two status
 * rows above one bottom button. A row shows a check image once its condition holds. Otherwise it
 * shows a small button that passes a screen name to onClick. The bottom button is enabled only
 * when loading has finished without error and the user is both bound and activated. Otherwise it
 * is grayed out. Pressing it dispatches a redirect event carrying onOpenWeb, and the back key and
 * outside dismissal both go to onDismissRequest.
 */
package androidx.core

import androidx.core.BackHandler
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

/**
 * One 258dp-wide status row whose painted background is scaled to fill its width. The label takes
 * whatever width the fixed 95dp slot on the right leaves over.
 */
@Composable
private fun ActivatedItem(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .width(258.dp)
            .paint(painterResource(DrawableResources.goldAssets), contentScale = ContentScale.FillWidth),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            color = Color.White,
            modifier = Modifier.padding(start = 15.dp, end = 3.dp).weight(1f, true)
        )

        Box(
            modifier = Modifier.padding(end = 12.dp).width(95.dp),
            contentAlignment = Alignment.Center
        ) {
            // A checked row shows only the image, so onClick can no longer be reached from it.
            if (checked) {
                Image(
                    modifier = Modifier.width(27.dp),
                    painter = painterResource(DrawableResources.directionSetting),
                    contentDescription = null
                )
            } else {
                AppCard(
                    onClick = onClick,
                    width = 95.dp,
                    resId = DrawableResources.buttonCommon
                ) {
                    AppText(
                        stringResource(AccountStrings.activateButtonText()),
                        style = LocalTextStyle.current.copy(
                            fontSize = 12.sp,
                            color = Color(0xFFB8B8B8)
                        )
                    )
                }
            }
        }
    }
}

/**
 * 激活信息页面
 */
@Composable
fun ActivatedScreen(
    viewModel: ActivatedViewModel =
        viewModel(ActivatedViewModel::class, emptyList()) { ActivatedViewModel() },
    onClick: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Keyed on Unit, so OnLoad is dispatched once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ActivatedEvent.OnLoad)
    }
    // derivedStateOf reads viewModel.state.value, so buttonEnabled updates whenever the state
    // changes, and only readers of it recompose when the result flips. remember has no key, so it
    // keeps the viewModel it first captured.
    val buttonEnabled by remember {
        derivedStateOf {
            val state = viewModel.state.value
            // All four must hold; for example, a bound and activated user still gets a disabled
            // button while loading or after an error.
            !state.isLoading && state.isActivated && state.user.isBound && !state.hasError
        }
    }

    CommonDialogLayout(
        onDismissRequest = onDismissRequest,
        contentImg = DrawableResources.activatedContent,
        title = AccountStrings.activatedTitle(),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(AccountStrings.activatedDescription()),
                    modifier = Modifier.padding(horizontal = 10.dp).padding(top = 36.dp)
                        .animateEnterExit(enter = enterAnimation(300), exit = fadeOut()),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )

                // The first row's check follows the bound flag, and the second row's check follows
                // the activation flag.
                val user = viewModel.state.value.user

                ActivatedItem(
                    modifier = Modifier.padding(top = 15.dp).animateEnterExit(enter = enterAnimation(400), exit = fadeOut()),
                    checked = user.isBound,
                    label =  stringResource(AccountStrings.accountItemLabel()),
                    onClick = { onClick("AccountScreen") }
                )

                // The label passes totalCount as a format argument, then appends a count pair.
                // With totalCount 5 and activatedCount 2 it ends in (2/5) before activation and in
                // (5/5) after, since activation shows the total on both sides.
                ActivatedItem(
                    modifier = Modifier.padding(top = 10.dp).animateEnterExit(enter = enterAnimation(500), exit = fadeOut()),
                    checked = viewModel.state.value.isActivated,
                    label = (stringResource(AccountStrings.drawCountLabel(), user.totalCount) + "(" + (if (viewModel.state.value.isActivated) user.totalCount else user.activatedCount).toString()
                            + "/" + user.totalCount.toString() + ")"),
                    onClick = { onClick("LuckyDrawScreen") }
                )
            }
        },
        bottomContent = {
            val saturationMatrix =   remember { ColorMatrix().apply { setToSaturation(0f) } } // 0 表示完全灰化
            val colorFilter = if (buttonEnabled)   null else ColorFilter.colorMatrix(saturationMatrix)
            AppCard(onClick = { viewModel.dispatch(ActivatedEvent.RedirectWebSite(onOpenWeb)) },
                modifier = Modifier.padding(top = 45.dp)
                    .animateEnterExit(enter = enterAnimation(1200), exit = fadeOut()),
                enabled = buttonEnabled,
                colorFilter = colorFilter,
            ){
                // The state is read again here, so this slot updates on its own when loading ends.
                val state = viewModel.state.value
                // An error keeps the indicator showing, and the button stays disabled because
                // buttonEnabled also requires no error.
                if (state.isLoading || state.hasError) {
                    LoadingIndicator()
                } else {
                    // The text color follows buttonEnabled, matching the saturation filter applied
                    // to the card.
                    AppText(
                        modifier = Modifier.padding(horizontal = 3.dp),
                        text = stringResource(AccountStrings.activateButtonText()),
                        style = LocalTextStyle.current.copy(
                            fontSize = 24.sp,
                            color = if (buttonEnabled) Color(0xFFE19F39) else Color(0xFF3A3636)
                        )
                    )
                }
            }
        }
    )
    // Always enabled, so the back key never leaves this screen directly and only calls
    // onDismissRequest.
    BackHandler(true) {
        onDismissRequest()
    }
}

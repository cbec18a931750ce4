/*
 * Builds a seven-day sign-in dialog in Compose. SignInScreen sends an Init action once, wraps
 * SignInScreenUI in the dialog background, and filters each item click before sending a Click
 * action to SignInViewModel. SignInScreenUI reads uiState and shows either a loading indicator or
 * a three-column grid of normal items followed by one full-width big item. Both item composables
 * decide the same selection flag from isSignedToday and currentDay, and that flag picks the
 * highlighted background and shows SignInButton.
 */
package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

/**
 * Draws the full-width final reward card, with its sign-in button overlapping the card's bottom
 * edge.
 */
@Composable
fun SignInBigItem(
    viewModel: SignInViewModel,
    item: SignInItem,
    day: Int,
    onSignInClick: () -> Unit
) {
    // Selected only while today is still unsigned and this entry is the current day, e.g.
    // currentDay 7, isSignedToday false and item.day 7 gives true.
    val select = !viewModel.uiState.value.isSignedToday && item.day == day
    val background = if (select) {
        DrawableResources.itemSignInBigSelected
    } else {
        DrawableResources.itemSignInBigNormal
    }
    // Dims the whole card to 0.3 only when the passed current day exceeds 7.
    Box(
        modifier = Modifier.alpha(if (day <= 7) 1f else 0.3f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The 13dp bottom padding leaves room under the card, where the bottom-centred button
        // sits.
        Box(
            modifier = Modifier
                .padding(bottom = 13.dp)
                .width(260.dp)
                .noRippleClickable(onSignInClick)
                .paint(
                    painter = painterResource(background),
                    contentScale = ContentScale.FillWidth
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ComposeImage(
                    painter = painterResource(DrawableResources.goldSignInBig),
                    modifier = Modifier.width(65.dp)
                )
                Column(modifier = Modifier.padding(start = 4.dp)) {
                    Text(
                        text = "7 DAY",
                        color = Color(0xFFA88B5E),
                        fontSize = 16.sp
                    )
                    Text(
                        text = "+${item.reward}",
                        color = Color(0xFFF37544),
                        fontSize = 24.sp
                    )
                }
            }
        }
        // Drawn after the card inside a BottomCenter box, so the button is layered on top at the
        // bottom edge.
        SignInButton(select, onSignInClick)
    }
}

/**
 * Alpha 0 hides the button but keeps its space, so selected and unselected items keep the same
 * height.
 */
@Composable
fun SignInButton(select: Boolean, onSignInClick: () -> Unit) {
    AppCard(
        modifier = Modifier
            .padding(top = 5.dp)
            .alpha(if (select) 1f else 0f),
        resId = DrawableResources.buttonSignIn,
        visibility = mutableStateOf(select),
        onClick = onSignInClick,
        width = 95.dp
    ) { AppText(stringResource(AccountStrings.signIn)) }
}

@Composable
fun SignInNormalItem(
    viewModel: SignInViewModel,
    item: SignInItem,
    day: Int,
    onSignInClick: () -> Unit
) {
    // Uses the same selection rule as SignInBigItem, so at most the entry matching currentDay is
    // highlighted.
    val select = !viewModel.uiState.value.isSignedToday && item.day == day
    val background = if (select) {
        DrawableResources.itemSignInSmallSelected
    } else {
        DrawableResources.itemSignInSmallNormal
    }
    // Full opacity for today and later days, dimmed for past days, e.g. currentDay 3 dims day 2
    // and keeps day 5 bright.
    Column(
        modifier = Modifier
            .padding(bottom = 9.dp)
            .alpha(if (item.day >= day) 1f else 0.3f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 94dp width keeps three items side by side inside the 312dp background grid.
        Box(
            modifier = Modifier
                .width(94.dp)
                .noRippleClickable(onSignInClick)
                .paint(
                    painter = painterResource(background),
                    contentScale = ContentScale.FillWidth
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "${item.day} DAY",
                modifier = Modifier
                    .padding(top = 9.dp)
                    .align(Alignment.TopCenter),
                color = Color(0xFFA88B5E),
                fontSize = 16.sp
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ComposeImage(
                    painter = painterResource(DrawableResources.gold),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .width(20.dp)
                )
                Text(
                    text = "+${item.reward}",
                    color = Color(0xFFF37544),
                    fontSize = 14.sp
                )
            }
        }
        SignInButton(select, onSignInClick)
    }
}

/**
 * The default view model is built by the factory lambda when the precompose viewModel call
 * supplies none for this class with no keys.
 */
@Composable
fun SignInScreen(
    viewModel: SignInViewModel = viewModel(SignInViewModel::class, keys = emptyList()) {
        SignInViewModel()
    }, onDismissListener: () -> Unit) {
    // Keyed on Unit, so Init is sent once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onAction(SignInEvent.Init)
    }
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda below.
    val signInHintMsg = stringResource(AccountStrings.signInHint)
    CommonDialogBg {
        SignInScreenUI(viewModel) {
            // Checks run in order: already signed today shows a hint, a sign-in in progress
            // ignores the click, and any day other than currentDay is ignored. For example,
            // currentDay 4 with a tap on day 2 sends nothing.
            val day = viewModel.uiState.value.currentDay

            if (viewModel.uiState.value.isSignedToday) {
                toast(signInHintMsg)
                return@SignInScreenUI
            }
            if (viewModel.uiState.value.isSigning) {
                return@SignInScreenUI
            }
            if (it.day != day) {
                return@SignInScreenUI
            }
            // Only a tap on the current unsigned day while no request is running reaches the view
            // model.
            viewModel.onAction(SignInEvent.Click(it))
        }
    }
    // Routes the system back action to the caller's dismiss callback.
    BackHandler(enabled = true, onBack = onDismissListener)
}

/**
 * Lays out the title row and the reward grid. It passes the tapped SignInItem up through
 * onSignInClick without checking it.
 */
@Composable
fun SignInScreenUI(
    viewModel: SignInViewModel,
    onSignInClick: (SignInItem) -> Unit
) {
    Box(modifier = Modifier.padding(top = 9.dp), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            DialogTitle(
                modifier = Modifier.padding(end = 22.dp, bottom = 25.dp),
                title = AccountStrings.sevenDays
            )
            ComposeImage(
                painter = painterResource(DrawableResources.signInOrnament),
                modifier = Modifier.width(110.dp)
            )
        }
        // Offset 110dp from the top so the grid background sits below the title and ornament row.
        Box(
            modifier = Modifier
                .padding(top = 110.dp)
                .width(312.dp)
                .paint(
                    painter = painterResource(DrawableResources.signInBg),
                    contentScale = ContentScale.FillWidth
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading uiState.value here makes the grid content follow loading and list changes.
            val uiState = viewModel.uiState.value
            // Returns from the Box lambda, so the indicator is the only content shown while
            // loading.
            if (uiState.isLoading) {
                LoadingIndicator(Modifier.align(Alignment.Center))
                return@Box
            }
            // A load that failed leaves no days to show.
            if (uiState.signInList.isEmpty()) return@Box
            val day = uiState.currentDay
            // With 7 entries, the first 6 become normal
            // items (two rows of 3) and the 7th becomes the big item.
            val normalItemCount = uiState.signInList.size - 1
            // Takes every entry except the last. A one-entry list gives no normal items and makes
            // that entry the big item.
            val normalItemList = uiState.signInList.subList(0, normalItemCount)
            val bigItem = uiState.signInList.last()
            // Three fixed columns, so six normal items form two full rows above the spanning item.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(top = 11.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Each item's lambda captures its own entry, so a tap reports that entry and not
                // the current day.
                items(normalItemList) { item ->
                    SignInNormalItem(
                        viewModel = viewModel,
                        item = item,
                        day = day,
                        onSignInClick = {
                            onSignInClick(item)
                        }
                    )
                }

                // The last entry spans the whole row as the big item.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Gets the same current day as the normal items, so the selection and dimming
                    // rules compare against one value.
                    SignInBigItem(
                        viewModel = viewModel,
                        item = bigItem,
                        day = day,
                        onSignInClick = {
                            onSignInClick(bigItem)
                        }
                    )
                }
            }
        }
    }
}

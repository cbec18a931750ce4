/*
 * Shows a task dialog with two tabs, daily and achievement, each a paged lazy list of task rows
 * whose button can run a rewarded ad and then claim that task's reward. TaskScreen dispatches
 * StartLoading once, then reads listState for the rows and uiState for the loading, refreshing and
 * result flags. Both tab buttons read one boolean that is rebuilt from the pager's current page,
 * and tapping a tab animates the pager. A non-null result in uiState opens a dialog that either
 * retries the claim or clears the result.
 */
package androidx.core

import androidx.core.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.StringResource
import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch
import moe.tlaster.precompose.viewmodel.viewModel

/** 单页列表：列表项 */
@Composable
fun TaskCategoryPage(taskViewModel: ActionViewModel, taskList: List<TaskItem>) {
    // The padding is applied before fillMaxSize, so the list fills what is left inside the 24dp
    // side margins.
    LazyColumn(
        modifier = Modifier.padding(top = 8.dp, bottom = 14.dp).padding(horizontal = 24.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows are keyed by taskId, so two tasks sharing an id in one list would make LazyColumn
        // throw on duplicate keys.
        items(
            count = taskList.size,
            key = { taskList[it].taskId },
            contentType = { null }
        ) { i ->
            val item = taskList[i]
            // A row is eligible once currentNum reaches taskCondition: 3 of 3 is eligible, 2 of 3
            // is not. The state is rebuilt only when the item instance changes.
            val checkEligibility = remember(item) { derivedStateOf { item.currentNum >= item.taskCondition } }
            // The fixed 312x69dp box stacks the row row on top of a full-size background image.
            Box(modifier = Modifier.padding(bottom = 12.dp).size(width = 312.dp, height = 69.dp), contentAlignment = Alignment.TopStart) {
                ComposeImage(
                    PainterResources.painter(DrawableResources.listItem),
                    modifier = Modifier.fillMaxSize()
                )
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    Column(
                        modifier = Modifier.padding(start = 14.dp, end = 3.dp).weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The shown progress is capped at the condition, so currentNum 7 with
                        // taskCondition 5 renders "(5/5)".
                        Text(
                            modifier = Modifier,
                            text = "${item.taskTitle}(${if (item.currentNum > item.taskCondition) item.taskCondition else item.currentNum}/${item.taskCondition})",
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                modifier = Modifier,
                                text = "+${item.taskRewardGold}",
                                color = Color(0xFFFADE7B),
                                fontSize = 12.sp,
                            )
                            ComposeImage(
                                PainterResources.painter(DrawableResources.gold),
                                modifier = Modifier.width(27.dp)
                            )
                        }
                    }
                    // Ineligible rows draw the button at half opacity and pass the same state as
                    // visibility. The click handler checks only the loading and refreshing flags.
                    AppCard(
                        modifier = Modifier
                            .padding(end = 30.dp)
                            .graphicsLayer { alpha = if (checkEligibility.value) 1f else 0.5f }, // 根据状态设置透明度
                        width = 95.dp,
                        resId = DrawableResources.buttonYellow,
                        visibility = checkEligibility,
                        onClick = {
                            val uiState = taskViewModel.uiState.value
                            if (!uiState.isLoading && !uiState.isRefreshing) {
                                // The same timestamp goes into the payload and is stored beside
                                // its encrypted hash.
                                val timestamp = System.currentTimeMillis()
                                // The fields are joined by '#'. The two random parts are drawn
                                // from the inclusive ranges 0..9 and 0..4.
                                val payload = "${AuthSession.instance.userId}#$timestamp#-1#${(0..9).random()}#${(0..4).random()}"
                                val hash = CryptoUtils.encrypt(payload)
                                // The hash is saved before the ad is shown, so it is stored even
                                // if the ad never completes.
                                RewardPrefs.save(hash, timestamp)
                                // The first callback dispatches SetRefreshing(true) only when given true.
                                // The second always dispatches SetRefreshing(false). The third claims
                                // with this row's type, id and current count.
                                RewardedAdManager.show(
                                    { yes -> if (yes) taskViewModel.dispatch(UiAction.SetRefreshing(yes)) },
                                    { taskViewModel.dispatch(UiAction.SetRefreshing(false)) },
                                    { taskViewModel.dispatch(UiAction.FetchItem(type = item.taskBigType, id = item.taskId, gold = item.currentNum)) }
                                )
                            }
                        },
                        enabled = true,
                        content = TaskScreenSingletons.buttonContent
                    )
                }
            }
        }
    }
}

/**
 * Draws one tab as an image with a label on top. The selected or normal image and the label colour
 * both follow the effective state, and tapping has no ripple.
 */
@Composable
private fun TaskRadioButton(
    state: State<Boolean>,
    resource: StringResource,
    inverted: Boolean = false,
    onClick: () -> Unit
) {
    // The two tabs share one state and only the second is inverted, so exactly one of them looks
    // selected at any time.
    val finalState = if (inverted) !state.value else state.value
    Box(modifier = Modifier.width(109.dp).noRippleClickable { onClick() }, contentAlignment = Alignment.Center) {
        ComposeImage(
            painter = PainterResources.painter(
                if (finalState) DrawableResources.taskRadioSelected
                else DrawableResources.taskRadioNormal
            ),
            modifier = Modifier.fillMaxWidth()
        )
        AppText(
            text = stringResource(resource),
            style = LocalTextStyle.current.copy(
                color = if (finalState) Color.White else Color(0xFF9E6D2B),
                fontSize = 12.sp
            )
        )
    }
}

/**
 * Builds the full-screen task dialog. The default view model is created through precompose's
 * viewModel, and back presses are routed to onDismissListener.
 */
@Composable
fun TaskScreen(
    taskViewModel: ActionViewModel = viewModel { ActionViewModel() },
    onDismissListener: () -> Unit,
) {
    // With the Unit key, loading is requested once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { taskViewModel.dispatch(UiAction.StartLoading) }
    // The pager always has two pages: 0 is daily and 1 is achievement.
    val pagerState = rememberPagerState { 2 }
    val topScope = rememberCoroutineScope()
    // Keying remember on currentPage rebuilds the state whenever the page changes. Both swipes and
    // tab taps therefore update the tab highlight, and it is true only on page 0.
    val isDailyTopSelected = remember(pagerState.currentPage) { mutableStateOf(pagerState.currentPage == 0) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.displayCutout).padding(top = 38.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DialogTitle(modifier = Modifier.padding(top = 31.dp), title = AccountStrings.quest)
            Row(
                modifier = Modifier.padding(top = 29.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tab taps only move the pager, and the highlight then follows from currentPage.
                TaskRadioButton(
                    state = isDailyTopSelected,
                    resource = AccountStrings.dailyTab,
                    inverted = false
                ) { topScope.launch { pagerState.animateScrollToPage(0) } }
                Spacer(modifier = Modifier.width(5.dp))
                TaskRadioButton(
                    state = isDailyTopSelected,
                    resource = AccountStrings.achievementTab,
                    inverted = true
                ) { topScope.launch { pagerState.animateScrollToPage(1) } }
            }
            // Every page reads the same listState snapshot and picks dayList for page 0 and
            // achievementList otherwise. It also picks the matching bottom image.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val data = taskViewModel.listState.value
                val list = if (page == 0) data.dayList else data.achievementList
                val bottom = if (page == 0) DrawableResources.taskDayBottom
                else DrawableResources.taskAchevementBottom
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    ComposeImage(
                        painter = PainterResources.painter(bottom),
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    )
                    // The list is drawn over the bottom image, and the loading indicator is drawn
                    // on top of both.
                    TaskCategoryPage(taskViewModel, list)
                    // The flags are passed as a lambda, so they are read where the indicator
                    // evaluates it rather than here. The indicator is asked to show while
                    // refreshing or loading.
                    LoadingIndicator(
                        Modifier.align(Alignment.Center),
                        { taskViewModel.uiState.value.let { it.isRefreshing || it.isLoading } }
                    )
                }
            }
        }
    }
    // A missing code is formatted as 0 in the reward_error message. Confirm repeats the claim with
    // the result's type, id and count, and dismiss dispatches Clear.
    taskViewModel.uiState.value.result?.let { rw ->
        GameDialog(
            message = androidx.compose.ui.res.stringResource(R.string.reward_error, rw.code ?: 0),
            onConfirm = { taskViewModel.dispatch(UiAction.FetchItem(rw.taskBigType, rw.taskId, rw.currentNum)) },
            onDismiss = { taskViewModel.dispatch(UiAction.Clear) }
        )
    }
    // Back presses call onDismissListener rather than the default back handling.
    BackHandler(onBack = onDismissListener)
}

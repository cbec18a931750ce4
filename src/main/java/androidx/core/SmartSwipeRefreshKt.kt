/*
 * Wraps scrollable content in a pull-to-refresh and pull-to-load-more container driven by one
 * shared PullToRefreshOffset. Values collected from its offsetState are added to the current
 * animated offset, clamped, and snapped back in. The header, content and footer are all moved by
 * that offset through graphicsLayer. swipeUiState is mapped into primaryState for refresh and
 * secondaryState for load more, and those states in turn call onRefresh or onLoadMore and later
 * animate the offset back to zero. A counter in refreshChapterList, bumped by the retry button,
 * can start a refresh from code, and refreshChapterListCache holds the last value already handled.
 */
package androidx.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import ui.common.refresh.SmartSwipeRefreshNestedScrollConnection
import unnamed.ComposeRoots

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SmartSwipeRefresh(
    modifier: Modifier = Modifier,
    onRefresh: (suspend () -> Unit)? = null,
    onLoadMore: (suspend () -> Unit)? = null,
    refreshState: PullToRefreshOffset,
    animateOnChange: Boolean = false,
    scrollState: LazyGridState,
    swipeUiState: State<RefreshUiState>,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    alwaysShowIndicator: Boolean = true,
    headerMaxOffset: Dp? = null,
    footerMaxOffset: Dp? = null,
    headerIndicatorSize: Dp? = null,
    footerIndicatorSize: Dp? = null,
    topIndicator: @Composable (Float) -> Unit = { offset ->
        RefreshHeaderOrFooter({ offset }, headerIndicatorSize)
    },
    bottomIndicator: @Composable (Float) -> Unit = { offset ->
        RefreshHeaderOrFooter({ offset }, footerIndicatorSize)
    },
    refreshChapterList: MutableState<Int>,
    refreshChapterListCache: ScrollPosition<Int>,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Holds the measured footer height in pixels, so the footer translation and the scroll
    // connection can read it.
    val footerOffsetWrapper = remember { ValueWrappers.wrap(0f) }

    // Keyed on Unit, so this runs once per composition lifetime. headerMaxOffset, footerMaxOffset
    // and density are read as they were when it started.
    LaunchedEffect(Unit) {
        refreshState.offsetState.collect {
            val offset =
                refreshState.offsetAnimatable.value + it
            // Keep the offset on its side of zero and within the optional maximum
            val newOffset = when {
                // A negative offset is a load-more pull, so it may not cross above zero. Example:
                // footerMaxOffset 40dp at density 2 gives a limit of 80 px, so -100 becomes -80
                // and -50 stays as it is. With no maximum, only the zero side is bounded.
                refreshState.isOffsetNegative() -> {
                    offset.coerceAtMost(0f).coerceAtLeast(
                        -(footerMaxOffset?.let { with(density) { it.toPx() } } ?: Float.POSITIVE_INFINITY)
                    )
                }

                refreshState.isOffsetPositive() -> {
                    offset.coerceAtLeast(0f).coerceAtMost(
                        headerMaxOffset?.let { with(density) { it.toPx() } } ?: Float.POSITIVE_INFINITY
                    )
                }

                else -> offset
            }
            refreshState.snapOffsetTo(newOffset)
        }
    }

    LaunchedEffect(swipeUiState.value) {
        val swipeUi = swipeUiState.value
        // Results apply only once loading stops. refreshSuccess is a nullable Boolean, and null
        // resets to IDLE without the delay.
        if (swipeUi.isLoading().not()) {
            when (swipeUi.refreshSuccess) {
                true -> {
                    // With the second 500 ms wait in the primaryState effect, a finished refresh
                    // stays visible about one second before the header slides away.
                    delay(500)
                    refreshState.primaryState = RefreshStatus.SUCCESS
                }

                false -> {
                    delay(500)
                    refreshState.primaryState = RefreshStatus.ERROR
                }

                else -> {
                    refreshState.primaryState = RefreshStatus.IDLE
                }
            }
        }
    }
    LaunchedEffect(swipeUiState.value) {
        val swipeUi = swipeUiState.value
        if (swipeUi.isLoading().not()) {
            when (swipeUi.loadMoreSuccess) {
                // Load more has no delays here or below, so the footer retracts as soon as the
                // result arrives.
                true -> refreshState.secondaryState = RefreshStatus.SUCCESS
                false -> refreshState.secondaryState = RefreshStatus.ERROR
                else -> refreshState.secondaryState = RefreshStatus.IDLE
            }
        }
    }

    // Setting primaryState to REFRESHING is what calls onRefresh. Because invoke suspends, the
    // config copy runs only after onRefresh returns. If the key changes first, the effect is
    // cancelled.
    LaunchedEffect(refreshState.primaryState) {
        when (refreshState.primaryState) {
            RefreshStatus.REFRESHING -> {
                onRefresh?.invoke()
                refreshState.config = refreshState.config.copy(false, true)
            }

            RefreshStatus.SUCCESS, RefreshStatus.ERROR -> {
                delay(500)
                refreshState.animateOffsetTo(0f)
            }

            else -> Unit
        }
    }
    LaunchedEffect(refreshState.secondaryState) {
        when (refreshState.secondaryState) {
            RefreshStatus.REFRESHING -> {
                onLoadMore?.invoke()
                refreshState.config = refreshState.config.copy(false, false)
            }

            RefreshStatus.SUCCESS, RefreshStatus.ERROR -> {
                refreshState.animateOffsetTo(0f)
            }

            else -> Unit
        }
    }

    // zIndex(-1f) draws this container beneath its siblings.
    Box(
        modifier = modifier.zIndex(-1f),
        contentAlignment = Alignment.TopStart
    ) {
        val headerOffset = remember { mutableStateOf(0f) }

        // Rebuilt whenever a measured header or footer height changes, so the connection always
        // sees the current indicator sizes. A hidden indicator is passed as height 0.
        val connection = remember(
            refreshState,
            refreshEnabled,
            loadMoreEnabled,
            headerOffset.value,
            footerOffsetWrapper.value
        ) {
            SmartSwipeRefreshNestedScrollConnection(
                refreshState,
                if (refreshEnabled || alwaysShowIndicator) headerOffset.value else 0f,
                if (loadMoreEnabled || alwaysShowIndicator) footerOffsetWrapper.value else 0f,
                refreshEnabled,
                loadMoreEnabled
            )
        }

        // The cache equals the counter when there is nothing new, for example on first
        // composition, so no refresh starts then. Without animateOnChange, the new value is only
        // recorded.
        LaunchedEffect(refreshChapterList.value) {
            if (refreshChapterListCache.value == refreshChapterList.value) return@LaunchedEffect
            if (animateOnChange.not()) {
                refreshChapterListCache.value = refreshChapterList.value
                return@LaunchedEffect
            }
            delay(200)
            // The header is fully revealed before REFRESHING is set, and setting REFRESHING
            // triggers onRefresh through the primaryState effect.
            refreshState.animateOffsetTo(headerOffset.value)
            refreshState.primaryState = RefreshStatus.REFRESHING
            refreshChapterListCache.value = refreshChapterList.value
        }

        Box(
            modifier = modifier.nestedScroll(connection),
            contentAlignment = Alignment.TopCenter
        ) {
            if (refreshEnabled || alwaysShowIndicator) {
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            // The header is shifted up by its own height and down by the offset.
                            // With a 120 px header and an offset of 60, translationY is -60, so
                            // half the header shows. At offset 0 it sits fully above the content.
                            translationY =
                                -(headerOffset.value) + refreshState.offsetAnimatable.value
                        }
                        .onSizeChanged {
                            headerOffset.value =
                                if (refreshEnabled || alwaysShowIndicator) it.height.toFloat() else 0f
                        },
                    contentAlignment = Alignment.TopStart,

                    ) {
                    if (refreshEnabled) {
                        // derivedStateOf changes only when the offset crosses the threshold, which
                        // avoids recomposing on every frame. The toDp/toPx round trip returns the
                        // same pixel count, so the threshold is 30 px.
                        val refreshThreshold by remember {
                            derivedStateOf {
                                refreshState.offsetAnimatable.value > with(density) {
                                    30f.toDp().toPx()
                                }
                            }
                        }

                        // The indicator receives a 0 to 1 value that eases over 300 ms as the pull
                        // crosses the threshold.
                        topIndicator(
                            animateFloatAsState(
                                targetValue = if (refreshThreshold) 1f else 0f,
                                animationSpec = tween(300)
                            ).value
                        )
                    } else {
                        // Keeps a 1dp box, so the measured header height stays non-zero when only
                        // alwaysShowIndicator is set.
                        Spacer(modifier = Modifier.height(1.dp))
                    }
                }
            }
            // Content
            Box(
                modifier = modifier.graphicsLayer {
                    // The content moves with the offset: down for a refresh pull, up for a
                    // load-more pull.
                    translationY = refreshState.offsetAnimatable.value
                },
                contentAlignment = Alignment.TopStart
            ) {
                // Overscroll effects are turned off for the content, so the offset translation is
                // the only visual response at the edges.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) { content() }
                // The retry button appears only for an empty list after a failed refresh, once
                // loading has stopped.
                if (swipeUiState.value.isListEmpty() && swipeUiState.value.refreshSuccess == false && swipeUiState.value.isLoading()
                        .not()
                ) {
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        RetryButton {
                            // Bumping the counter runs the refreshChapterList effect, which starts
                            // an animated refresh when animateOnChange is true.
                            refreshChapterList.value += 1
                        }
                    }
                }

                // Footer, placed below the content and moved along with it
                if (loadMoreEnabled || alwaysShowIndicator) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .graphicsLayer {
                                // The footer is pushed down by its own height, so it sits just
                                // below the content's bottom edge. A negative content offset then
                                // lifts it into view.
                                translationY =
                                    footerOffsetWrapper.value
                            }
                            .onSizeChanged {
                                footerOffsetWrapper.value =
                                    if (loadMoreEnabled || alwaysShowIndicator) it.height.toFloat() else 0f
                            },

                        contentAlignment = Alignment.TopStart
                    ) {
                        if (loadMoreEnabled) {

                            // This mirrors the header threshold: true once the offset is below -30
                            // px.
                            val loadMoreThreshold by remember {
                                derivedStateOf {
                                    refreshState.offsetAnimatable.value < -with(density) {
                                        30f.toDp().toPx()
                                    }
                                }
                            }

                            bottomIndicator(
                                animateFloatAsState(
                                    targetValue = if (loadMoreThreshold) 1f else 0f,
                                    animationSpec = tween(300)
                                ).value
                            )
                        } else {
                            Spacer(modifier = Modifier.height(1.dp))
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a dialog holding a three-column grid of pages from DrawingBoardViewModel, wrapped in
 * SmartSwipeRefresh so that pulling sends reload or load-more events to the view model. When a
 * refresh succeeds, the grid scrolls to the first page whose range holds
 * ReaderSettings.currentLevel. Tapping a tile whose page has isSelected hands its painter up to
 * the screen, which sets selectedIcon and isOpen together to show an enlarged preview over a dark
 * backdrop. Other tiles show red cells or a lock image over the picture, and a back press calls
 * onDismissRequest.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.seiko.imageloader.rememberImagePainter
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import moe.tlaster.precompose.viewmodel.viewModel

@Composable
fun DrawingBoardScreen(
    viewModel: DrawingBoardViewModel = viewModel(DrawingBoardViewModel::class, emptyList()) {
        DrawingBoardViewModel()
    },
    onDismissRequest: () -> Unit
) {

    // remember without keys keeps the pageIndex object read at first composition, so if
    // viewModel.pageIndex is later replaced, SmartSwipeRefresh still gets the first one.
    val pageIndex = remember { viewModel.pageIndex }

    // Captured once in the same way and passed as refreshChapterListCache.
    val sharedPosition = remember { viewModel.scrollPosition }
    // The grid, SmartSwipeRefresh and the scroll effect below all share this one state, so they
    // move the same list.
    val listState = rememberLazyGridState()

    val mutator = rememberSmartSwipeRefreshState()

    // Closing the preview clears only isOpen, so selectedIcon keeps the last painter until another
    // tile is tapped.
    var isOpen = remember { mutableStateOf(false) }
    var selectedIcon =
        remember { mutableStateOf<Painter?>(null) } // to store the state of selected icon

    // The effect restarts each time refreshSuccess changes, but it scrolls only when the new value
    // is true; false or null does nothing.
    LaunchedEffect(viewModel.uiStateValue.value.refreshSuccess) {
        if (viewModel.uiStateValue.value.refreshSuccess == true) {
            // For example, with pages covering 1~16, 17~32 and 33~48 and currentLevel 37, the
            // first match is the third page, so this gives 2; with no match firstOrNull yields
            // null, indexOf gives -1, and no scroll happens.
            val indexToScrollTo =
                viewModel.itemList.indexOf(
                    viewModel.itemList.firstOrNull { it.startPage <= ReaderSettings.currentLevel.value && ReaderSettings.currentLevel.value <= it.endPage }
                )
            if (indexToScrollTo != -1) {
                listState.animateScrollToItem(indexToScrollTo)
            }
        }

    }

    CommonDialogBg {
        // A pull from the top sends ReloadEvent(true) and a pull from the bottom sends
        // ReloadEvent(false); both enable flags are read again from the UI state on each
        // recomposition.
        SmartSwipeRefresh(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            onRefresh = {
                viewModel.onEvent(DrawingBoardEvent.ReloadEvent(true))
            },
            onLoadMore = {
                viewModel.onEvent(DrawingBoardEvent.ReloadEvent(false))
            },
            refreshState = mutator,
            animateOnChange = true,
            scrollState = listState,
            swipeUiState = viewModel.uiStateValue,
            refreshEnabled = viewModel.uiStateValue.value.isNeedRefresh,
            loadMoreEnabled = viewModel.uiStateValue.value.isNeedLoadMore,
            refreshChapterList = pageIndex,
            refreshChapterListCache = sharedPosition
        ) {
            // The grid inside applies the same padding again, so its content is inset 22dp at the
            // sides and 40dp at the top.
            Box(
                modifier = Modifier.padding(horizontal = 11.dp)
                    .padding(top = 20.dp)
                    .fillMaxSize()
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(horizontal = 11.dp)
                        .padding(top = 20.dp)
                        .fillMaxSize(),
                    state = listState
                ) {
                    // Each tile reports its own painter, which the preview shows without loading a
                    // second copy.
                    items(viewModel.itemList) { page ->
                        PuzzleItem(
                            page
                        ) { iconPainter ->
                            selectedIcon.value = iconPainter
                            isOpen.value = true
                        }
                    }
                    if (!viewModel.uiStateValue.value.isLoading && viewModel.itemList.isNotEmpty()) {
                        // maxLineSpan makes this item take the whole row of three columns.
                        item(span = { GridItemSpan(maxLineSpan) }) {

                        }
                    }

                    if (viewModel.uiStateValue.value.isListEmpty && viewModel.itemList.isEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                        }
                    }
                }
                // The retry button asks for the next page, as pulling up does.
                if (viewModel.uiStateValue.value.isNeedLoadMore) {
                    RetryButton(onClick = {
                        viewModel.onEvent(DrawingBoardEvent.ReloadEvent(false))
                    })
                }
            }
        }

        // The backdrop fades with isOpen, and the image inside adds its own scale animation
        // through animateEnterExit.
        AnimatedVisibility(
            visible = isOpen.value, modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f))
                    .clickable(indication = null, interactionSource = MutableInteractionSource()) {
                        isOpen.value = false
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pushes the preview image down by 15% of the overlay height.
                Spacer(modifier = Modifier.fillMaxHeight(0.15f))
                selectedIcon.value?.let {
                    ComposeImage(
                        painter = it,
                        modifier = Modifier
                            .width(280.dp)
                            .animateEnterExit(
                                enter = fadeIn() + scaleIn(),
                                exit = fadeOut() + scaleOut()
                            )
                    )
                }
            }
        }
    }

    // Always enabled, so a back press always runs onDismissRequest.
    BackHandler(true) {
        onDismissRequest.invoke()
    }

}

@Composable
private fun PuzzleItem(page: Page, onClick: (Painter) -> Unit) {
    // A null imageUrl is passed to the loader as an empty string.
    val painter = rememberImagePainter(page.imageUrl ?: "")
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(horizontal = 3.dp, vertical = 5.dp)
            .aspectRatio(0.8771f)
            .noRippleClickable {
                // Only pages with isSelected open the preview; for others a toast is shown and the
                // callback is not called.
                if (page.isSelected) {
                    onClick.invoke(painter)
                } else {
                    ToastHelper.show(AccountStrings.unavailable())
                }
            }
            .border(1.dp, Color(0xFFAA7A33))
    ) {
        ComposeImage(
            painter = painter,
            modifier = Modifier.fillMaxSize()
        )
        // Pages with isSelected show their picture with nothing drawn over it.
        if (!page.isSelected) {
            // A page whose range holds the current level gets red cells drawn over its picture;
            // any other page is dimmed and shows a lock image.
            if (page.startPage <= ReaderSettings.currentLevel.value && ReaderSettings.currentLevel.value <= page.endPage) {
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = {
                        val cellWidth = size.width / 4
                        val cellHeight = size.height / 4
                        val cellSize = Size(cellWidth, cellHeight)
                        val path = Path()
                        // Cover the cells of the 4x4 grid that lie past the current count
                        for (i in 0 until 16) {
                            // Cells are numbered 0 to 15 row by row, and a cell is covered when
                            // its number is greater than reached. With level 21: 21 % 16 = 5,
                            // minus 2 gives 3, so cells 4 to 15 are covered and only the top row
                            // shows.
                            var reached = ReaderSettings.currentLevel.value % 16
                            // A level that is an exact multiple of 16, such as 32, counts as 16,
                            // which after the minus 2 gives 14, so only cell 15 stays covered.
                            if (reached == 0) {
                                reached = 16
                            }
                            // At level 17, 1 - 2 = -1, so all sixteen cells are covered.
                            reached -= 2
                            if (reached < i) {
                                // Cell i sits at column i % 4 and row i / 4; for example, cell 6
                                // starts at 2 cell widths across and 1 cell height down.
                                path.addRect(Rect(Offset(i % 4 * cellWidth, i / 4 * cellHeight), cellSize))
                            }
                        }
                        drawPath(path, Color(0xFFDA3333))
                    }
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.9f))
                )
                ComposeImage(
                    painter = painterResource(DrawableResources.lock), modifier = Modifier
                        .padding(bottom = 10.dp)
                        .align(Alignment.Center)
                        .width(40.dp)
                )
            }

        }

        // The label reads the page-label string followed by the range, for example "… 17~32", at
        // the bottom center of the tile.
        Text(
            text = "${stringResource(AccountStrings.pageLabel())} ${page.startPage}~${page.endPage}",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                .sizeIn(minWidth = 60.dp, minHeight = 14.dp, maxHeight = 16.dp)
                .background(
                    color = Color(0x7C000000),
                    shape = RoundedCornerShape(7.dp)
                )
                .border(
                    color = Color(0x56B18035),
                    width = 1.dp,
                    shape = RoundedCornerShape(7.dp)
                )
                .wrapContentSize()
                .padding(
                    horizontal = 5.dp
                ),

            fontSize = 10.sp,
            color = Color(0xFFB18035)
        )

    }
}

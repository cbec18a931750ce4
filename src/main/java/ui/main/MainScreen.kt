/*
 * Builds the main menu screen in Compose: a level preview with a 4x4 overlay of numbered puzzle
 * pieces, a nameplate, a menu row with lucky draw, menu buttons and shop, an optional activation
 * button, a remove-ads button, a banner ad and a bottom bar. MainScreen reads MainViewModel's
 * uiState and resourceState and global ReaderSettings state, and most buttons report a screen name
 * such as "LuckyDrawScreen" through onClickEvent instead of navigating themselves. The preview
 * loads uiState.levelImageUrl and draws DrawLevelInfo over the image only after a load result
 * arrives. MainScreen also watches the given lifecycle so that mainDestroy runs on Destroyed, and
 * it shows MaxLevelDialog while uiState asks for it.
 */
package ui.main

import ads.banner.ui.MainBannerAd
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.core.DrawableResources
import androidx.core.GlobalStore
import androidx.core.LoadingIndicator
import androidx.core.MainBottomBar
import androidx.core.MainTutorialAnimation
import androidx.core.MaxLevelDialog
import androidx.core.ReaderSettings
import androidx.core.RedDot
import androidx.core.ScreenEvent
import androidx.core.SoundManager
import androidx.core.noRippleClickable
import com.leedoitsoft.jigsawitall.shared.R
import com.seiko.imageloader.ImageEvent
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.rememberImageAction
import com.seiko.imageloader.rememberImageActionPainter
import com.seiko.imageloader.rememberImagePainter
import com.seiko.imageloader.toScale
import dev.icerock.moko.resources.compose.painterResource
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

/**
 * The effect below is keyed on lifecycle, so passing a different Lifecycle instance disposes the
 * old observer and registers a new one. density defaults to the composition's LocalDensity and is
 * used only by CenterOffsetLambda, which also gets this BoxWithConstraints scope.
 */
@Composable
fun MainScreen(
    mainViewModel: MainViewModel,
    onClickEvent: (String) -> Unit,
    lifecycle: Lifecycle,
    mainDestroy: () -> Unit,
    density: Density = LocalDensity.current
) {
    // Keyed on Unit, so SoundManager's mode is set to 1 when the screen first enters composition
    // and not again on recomposition.
    LaunchedEffect(Unit) {
        SoundManager.companion.getInstance().setMode(1)
    }
    // The observer is detached after a Destroyed state, or when this effect leaves composition or
    // the lifecycle key changes.
    DisposableEffect(lifecycle) {
        // Kept in a var so removeObserver can clear it; after the first removal, later calls from
        // the Destroyed branch or onDispose find null and do nothing, so a duplicate removal is
        // harmless.
        var observer: LifecycleObserver? = null

        // Detaches the registered observer from the lifecycle and forgets it
        fun removeObserver() {
            observer?.let { lifecycle.removeObserver(it) }
            observer = null
        }

        val destroyObserver = object : LifecycleObserver {
            override fun onStateChanged(state: Lifecycle.State) {
                // Only Destroyed is acted on and other states pass through; mainDestroy runs
                // before the observer detaches itself.
                if (state == Lifecycle.State.Destroyed) {
                    mainDestroy()
                    removeObserver()
                }
            }
        }
        observer = destroyObserver
        lifecycle.addObserver(destroyObserver)
        onDispose { removeObserver() }
    }

    Box(
        modifier = Modifier,
    ) {
        // Content is kept clear of the display cutout and starts 38dp below it; the weighted area
        // and MainBottomBar then share the remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.displayCutout)
                .padding(
                    top = 38.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box the height left after MainBottomBar below is measured, so
            // maxHeight is that leftover height.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Starts at 0 and is handed to CenterOffsetLambda on the preview's size changes
                // and to both shrink lambdas; the nameplate and menu row take their alpha from it,
                // so they stay invisible until it holds a positive value.
                val verticalGap = remember { mutableStateOf(0f) }
                // Written by the menu row's shrink below: 0.8 when the row had to shrink, else 1.
                val previewScale = remember { mutableStateOf(1f) }
                // Centered in the leftover area; siblings composed after it (nameplate, menu row,
                // buttons, banner) draw above it where they overlap, because a Box draws its
                // children in order.
                LevelImagePreview(
                    mainViewModel,
                    Modifier
                        .align(Alignment.Center)
                        .onSizeChanged(CenterOffsetLambda(verticalGap, density, this))
                        .graphicsLayer(ScaleByStateLambda(previewScale))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                ) {
                    // The activation button is composed only while
                    // ReaderSettings.visibleState.value is true, and it sits at the right edge
                    // 15dp below the area's top.
                    if (ReaderSettings.visibleState.value) {
                        ActivatedButton(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            onClickEvent = onClickEvent
                        )
                    }
                }
                Image(
                    painter = painterResource(DrawableResources.INSTANCE.mainNameplate), contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(201.dp)
                        .graphicsLayer {
                            // A zero or negative gap gives alpha 0, so the nameplate still takes
                            // its place in layout but is not drawn.
                            alpha = if (verticalGap.value > 0f) 1f else 0f
                        }
                        .graphicsLayer(ShrinkOnScrollLambda(verticalGap))
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .graphicsLayer {
                            // Same rule as the nameplate, so the row and nameplate become visible
                            // together once the gap is positive.
                            alpha = if (verticalGap.value > 0f) 1f else 0f
                        }
                        .graphicsLayer(ShrinkWithThresholdLambda(verticalGap, previewScale)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(end = 7.dp)
                            .width(50.dp)
                    ) {
                        Image(
                            painter = painterResource(DrawableResources.INSTANCE.mainLuckyDraw), contentDescription = null,
                            modifier = Modifier
                                    .padding(top = 7.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.Center).noRippleClickable { onClickEvent("LuckyDrawScreen") }
                        )
                        // RedDot is pinned to the 50dp lucky-draw slot's top-end corner, and the
                        // image under it is pushed 7dp down from that edge.
                        RedDot(Modifier.align(Alignment.TopEnd), ReaderSettings.open)
                    }
                    MainMenuButtons(mainViewModel, onClickEvent)
                    Box(
                        modifier = Modifier.padding(start = 3.dp)
                    ) {
                        // The shop's click handler is built by NavigateShopLambda from
                        // onClickEvent, unlike the lucky draw, which passes its screen name
                        // inline.
                        Image(
                            painter = painterResource(DrawableResources.INSTANCE.mainShop), contentDescription = null,
                            modifier = Modifier.width(68.dp).noRippleClickable(NavigateShopLambda(onClickEvent))
                        )
                        // A fixed 23dp circle at the shop image's top-end; the clip and the
                        // background use the same CircleShape, and the 2dp padding keeps the badge
                        // text inside it.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(23.dp)
                                .graphicsLayer {
                                    clip = true
                                    shape = CircleShape
                                }
                                .background(Color(0xFFE2B960), CircleShape)
                                .padding(2.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = mainViewModel.uiState.value.shopBadge.toString(),
                                style = LocalTextStyle.current.copy(
                                    color = Color(0xFF040201),
                                    fontSize = 14.sp
                                )
                            )
                        }
                    }
                }
                // Raised 135dp off the bottom edge of the area where the menu row and banner are
                // also bottom-aligned.
                RemoveAdsButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 135.dp),
                    onClick = { onClickEvent("RemoveAdsScreen") }
                )
                // Composed last in this area, so the banner draws over any other child at the
                // bottom center.
                MainBannerAd(Modifier.align(Alignment.BottomCenter))
            }
            MainBottomBar(Modifier, onClickEvent)
        }
        // A later child of the outer Box, so the tutorial animation draws over the whole column,
        // bottom bar included.
        MainTutorialAnimation(mainViewModel.uiState)
    }
    // Composed outside the Box for as long as showMaxLevelDialog is true; its dismiss lambda sends
    // MainAction.MaxLevelDialog(false) to the view model.
    if (mainViewModel.uiState.value.showMaxLevelDialog) {
        MaxLevelDialog {
            mainViewModel.handleEvent(MainAction.MaxLevelDialog(false))
        }
    }
}

/**
 * Frames the level image at most 269dp wide with a width-to-height ratio of 0.876, so at full
 * width it is about 307dp tall (269 / 0.876). The image and the piece grid appear only after the
 * load yields an ImageResult, and the loading indicator combines the view model's isLoading with a
 * local placeholder flag.
 */
@Composable
fun LevelImagePreview(mainViewModel: MainViewModel, modifier: Modifier) {
    Box(
        modifier = modifier
            .widthIn(max = 269.dp)
            .aspectRatio(0.876f)
            .border(
                width = 1.dp,
                color = Color(0xFFB18035)
            )
    ) {
        // Not keyed to the URL: after the URL changes, the last value stays until the new request
        // reports ImageEvent.Start or an ImageResult.
        val showPlaceHolder = remember {
            mutableStateOf(true)
        }
        // With a null URL no request is made, and only the loading indicator below is composed.
        val imageUrl = mainViewModel.uiState.value.levelImageUrl

        if (imageUrl != null) {
            // Remembered per URL, so recompositions reuse one request and a new URL builds a new
            // one; ContentScale.Fit, converted by toScale, is passed as the request's scale.
            val request = remember(imageUrl) {
                ImageRequest {
                    data(imageUrl)
                    scale(ContentScale.Fit.toScale())
                }
            }
            val imageAction by rememberImageAction(request)
            val painter = rememberImageActionPainter(imageAction)

            // Any other action draws nothing here and leaves showPlaceHolder at its last value.
            when (imageAction) {
                is ImageEvent.Start -> {
                    showPlaceHolder.value = true
                }
                is ImageResult -> {
                    Image(
                        painter = painter, contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    // Cleared once the image is composed, so the indicator lambda stops counting
                    // the placeholder; DrawLevelInfo comes after the image, so the grid is drawn
                    // on top of it.
                    showPlaceHolder.value = false
                    DrawLevelInfo(mainViewModel)
                }
                else -> {}
            }
        }

        // Given a lambda rather than a fixed Boolean, and it yields true while the view model is
        // loading or no image result has arrived yet; composed last, so it sits over the image.
        LoadingIndicator(
            Modifier.align(Alignment.Center),
            { mainViewModel.uiState.value.isLoading || showPlaceHolder.value }
        )
    }
}

/**
 * Overlays the preview with a 4x4 grid whose cells are a quarter of the available width and
 * height, numbered from the chapter index. For chapter index 3, totalSize is (3 - 1) * 16 = 32, so
 * the cells hold 33 to 48; a missing chapterInfo counts as index 1 and gives 1 to 16.
 */
@Composable
private fun DrawLevelInfo(
    mainViewModel: MainViewModel
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        val column4Width = maxWidth / 4f
        val columnHeight = maxHeight / 4f
        val boxSize = DpSize(column4Width, columnHeight)

        val index = mainViewModel.resourceState.value.chapterInfo?.index ?: 1
        val totalSize = (index - 1) * 16

        // 4x4 grid over the level image: pieces from the reached one on are covered, the reached one is highlighted
        repeat(16) {
            // it % 4 picks the column and it / 4 the row: cell 5 lands in column 1, row 1, one
            // cell width and one cell height from the top-left.
            val offset = DpOffset(column4Width * (it % 4), columnHeight * (it / 4))
            val indexIt: Int = it + 1 + totalSize
            // When allLevelsDone is true no cell is drawn, which leaves the whole image uncovered.
            if (!mainViewModel.uiState.value.allLevelsDone) {
                // Pieces numbered below ReaderSettings.currentLevel.value stay uncovered. The equal one gets a
                // 50%-alpha red highlight; later ones get a ~90%-alpha black cover.
                if (indexIt >= ReaderSettings.currentLevel.value) {
                    // If currentLevel is below the chapter's first number, every cell gets the
                    // black cover and none is highlighted; if it is past the last number, no cell
                    // is drawn.
                    val isCurrent = indexIt == ReaderSettings.currentLevel.value
                    val boxColor = if (isCurrent) {
                        Color(0x80FF0000)
                    } else {
                        Color(0xE5000000)
                    }
                    // size comes before offset, so each cell keeps its quarter size and is moved
                    // from the top-left corner to its grid position.
                    Box(
                        modifier = Modifier
                            .size(boxSize)
                            .offset(offset.x, offset.y)
                            .background(boxColor)
                            .drawWithContent(BorderDrawLambda),
                        contentAlignment = Alignment.Center
                    ) {
                        if (isCurrent) {
                            // The transition is created only in the highlighted cell, so one grid
                            // runs at most one pulse.
                            val infiniteTransition = rememberInfiniteTransition(label = "cur_puzzle_scale")
                            // The scale runs linearly from 1.0 to 1.2 in 400 ms and back again, a
                            // full cycle every 800 ms.
                            val scale by infiniteTransition.animateFloat(
                                initialValue = 1.0f,
                                targetValue = 1.2f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(400, easing = LinearEasing),
                                    repeatMode = RepeatMode.Reverse
                                )
                            )
                            Column(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    modifier = Modifier.graphicsLayer {
                                        // Applied in graphicsLayer, so the pulse enlarges the
                                        // drawn number without changing its layout size or moving
                                        // the image below it.
                                        scaleX = scale
                                        scaleY = scale
                                    },
                                    text = indexIt.toString(),
                                    color = Color.White
                                )
                                Image(
                                    painter = painterResource(DrawableResources.INSTANCE.mainLevelImg), contentDescription = null,
                                    modifier = Modifier.width(42.dp)
                                )
                            }
                        } else {
                            Text(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                text = indexIt.toString(),
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * A tap goes to "ActivatedScreen" only while ReaderSettings.isFlagS and isFlagR are both false; if
 * either is set, it sends ScreenEvent.Connect with an empty callback to GlobalStore's view model
 * instead. The image comes from ReaderSettings.url.value, and a loading indicator covers it while
 * that view model's ui state reports isConnecting.
 */
@Composable
private fun ActivatedButton(
    modifier: Modifier,
    onClickEvent: (String) -> Unit
) {
    Box(
        modifier = modifier.padding(top = 20.dp, end = 5.dp).noRippleClickable {
            if (!ReaderSettings.isFlagS && !ReaderSettings.isFlagR) {
                onClickEvent("ActivatedScreen")
            } else {
                GlobalStore.viewModel().handleEvent(ScreenEvent.Connect { })
            }
        }
    ) {
        Image(
            painter = rememberImagePainter(ReaderSettings.url.value), contentDescription = null,
            modifier = Modifier.padding(top = 6.dp, end = 4.dp).width(59.dp)
        )
        if (GlobalStore.viewModel().getUiStateFlow().value.isConnecting) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Shows a 65dp-wide remove-ads badge with its own background image, an icon and a localized label,
 * and calls onClick when tapped.
 */
@Composable
fun RemoveAdsButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val adsRemoved = ReaderSettings.adsRemoved
    // The whole button is left out while adsRemoved.value is true.
    if (!adsRemoved.value) {
        // The click modifier comes before paint and padding, so a tap anywhere across the 65dp
        // width, the 10dp start padding included, calls onClick.
        Column(
            modifier = modifier.width(65.dp).noRippleClickable { onClick() }
                .paint(painterResource(DrawableResources.INSTANCE.removeAdsBg), contentScale = ContentScale.FillWidth)
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(DrawableResources.INSTANCE.notAd), contentDescription = null,
                modifier = Modifier.padding(top = 8.dp).width(35.dp),
            )
            Text(
                modifier = Modifier.padding(horizontal = 3.dp),
                text = stringResource(R.string.remove_ads),
                style = LocalTextStyle.current.copy(color = Color.White)
            )
        }
    }
}

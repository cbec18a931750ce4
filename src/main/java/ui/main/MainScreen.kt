package ui.main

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
import androidx.core.a11
import androidx.core.ar1
import androidx.core.b11
import androidx.core.bk3
import androidx.core.cp2
import androidx.core.dv2
import androidx.core.e11
import androidx.core.ev2
import androidx.core.gu
import androidx.core.l13
import androidx.core.ls1
import androidx.core.m01
import androidx.core.p43
import androidx.core.ps0
import androidx.core.qk1
import androidx.core.t93
import androidx.core.vg2
import androidx.core.vs0
import androidx.core.wg2
import androidx.core.xc3
import androidx.core.z01
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LifecycleObserver

@Composable
fun MainScreen(
    mainViewModel: MainViewModel,
    onClickEvent: (String) -> Unit,
    lifecycle: Lifecycle,
    mainDestroy: () -> Unit,
    density: Density = LocalDensity.current
) {
    // Runs once when MainScreen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        l13.e.a().c(1)
    }
    // The observer is detached only after a Destroyed state; the empty onDispose leaves it
    // registered when this effect leaves composition or the lifecycle key changes.
    DisposableEffect(lifecycle) {
        var observer: LifecycleObserver? = null

        // Detaches the registered observer from the lifecycle and forgets it
        fun removeObserver() {
            observer?.let { lifecycle.removeObserver(it) }
            observer = null
        }

        val destroyObserver = object : LifecycleObserver {
            override fun onStateChanged(state: Lifecycle.State) {
                if (state == Lifecycle.State.Destroyed) {
                    mainDestroy()
                    // Detaching right after mainDestroy means a later Destroyed callback to this
                    // observer cannot call mainDestroy again.
                    removeObserver()
                }
            }
        }
        // Assigned before registering, so any callback arriving after addObserver can find and
        // detach it.
        observer = destroyObserver
        lifecycle.addObserver(destroyObserver)
        onDispose { }
    }

    Box(
        modifier = Modifier,
    ) {
        // The cutout inset is applied first; the 38dp is added on top of it.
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
            // weight(1f) gives this box the height left after ar1.a below is measured, so
            // maxHeight is that leftover height.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Free space above and below the centred preview, in px: (maxHeight in px −
                // preview height) / 2. At density 2 with maxHeight 600dp (1200px) and a 1000px
                // preview, the gap is 100px. It starts at 0 until the first onSizeChanged.
                var verticalGap by remember { mutableStateOf(0f) }
                // Never written, so the scale is always 1.
                val previewScale by remember { mutableStateOf(1f) }
                LevelImagePreview(
                    mainViewModel,
                    Modifier
                        .align(Alignment.Center)
                        .onSizeChanged { size ->
                            verticalGap = with(density) { (maxHeight.toPx() - size.height) / 2f }
                        }
                        .graphicsLayer {
                            // A graphicsLayer scale does not change layout size, so onSizeChanged
                            // above still reports the unscaled height.
                            scaleX = previewScale
                            scaleY = previewScale
                        }
                )
                Box(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                ) {
                    if (bk3.a.p().value) {
                        ActivatedButton(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            onClickEvent = onClickEvent
                        )
                    }
                }
                e11.b(
                    painter = a11.a(dv2.a.c0()),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(201.dp)
                        .graphicsLayer {
                            // The logo stays hidden until the preview is measured and leaves room
                            // (gap > 0), which also hides it on the first frame.
                            alpha = if (verticalGap > 0f) 1f else 0f
                        }
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .graphicsLayer {
                            alpha = if (verticalGap > 0f) 1f else 0f
                            scaleX = previewScale
                            scaleY = previewScale
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(end = 7.dp)
                            .width(50.dp)
                    ) {
                        e11.b(
                            painter = a11.a(dv2.a.h0()),
                            modifier = gu.b(
                                Modifier
                                    .padding(top = 7.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.Center),
                                onClick = { onClickEvent("LuckyDrawScreen") }
                            )
                        )
                        e11.c(Modifier.align(Alignment.TopEnd), bk3.a.j())
                    }
                    MainMenuButtons(mainViewModel, onClickEvent)
                    Box(
                        modifier = Modifier.padding(start = 3.dp)
                    ) {
                        e11.b(
                            painter = a11.a(dv2.a.Z()),
                            modifier = gu.b(
                                Modifier.width(68.dp),
                                onClick = { onClickEvent("ShopScreen") }
                            )
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(23.dp)
                                .graphicsLayer {
                                    // Clips the badge to the circle. The 23dp size minus 2dp
                                    // padding per side leaves 19dp for the count text.
                                    clip = true
                                    shape = CircleShape
                                }
                                .background(Color(0xFFE2B960), CircleShape)
                                .padding(2.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            t93.b(
                                text = mainViewModel.uiState.value.d().toString(),
                                style = LocalTextStyle.current.copy(
                                    color = Color(0xFF040201),
                                    fontSize = 14.sp
                                )
                            )
                        }
                    }
                }
                RemoveAdsButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 135.dp),
                    onClick = { onClickEvent("RemoveAdsScreen") }
                )
            }
            ar1.a(Modifier, onClickEvent)
        }
        // Later Box children draw on top, so this overlays the whole Column.
        xc3.a(mainViewModel.uiState)
    }
    // Dismissing sends MaxLevelDialog(false) through handleEvent.
    if (mainViewModel.uiState.value.g()) {
        ls1.a {
            mainViewModel.handleEvent(MainAction.MaxLevelDialog(false))
        }
    }
}

@Composable
fun LevelImagePreview(mainViewModel: MainViewModel, modifier: Modifier) {
    // Width capped at 269dp with width/height = 0.876, so at the cap the height is 269 / 0.876 ≈
    // 307dp.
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
        // reports m01.a or b11.
        val showPlaceHolder = remember {
            mutableStateOf(true)
        }
        val imageUrl = mainViewModel.uiState.value.f()

        if (imageUrl != null) {
            // The request is rebuilt only when imageUrl changes.
            val request = remember(imageUrl) {
                z01.a {
                    b(imageUrl)
                    d(cp2.a(ContentScale.Fit))
                }
            }
            val imageAction by wg2.a(request)
            val painter = wg2.b(imageAction)

            // Any other state leaves the placeholder flag as it was.
            when (imageAction) {
                is m01.a -> {
                    showPlaceHolder.value = true
                }
                is b11 -> {
                    e11.a(
                        painter = painter,
                        modifier = Modifier.fillMaxSize()
                    )
                    showPlaceHolder.value = false
                    // Drawn after the image, so the grid sits on top of it.
                    DrawLevelInfo(mainViewModel)
                }
                else -> {}
            }
        }

        // Last child, so it draws above the image and grid. With a null imageUrl the flag stays
        // true and this always shows.
        qk1.b(
            Modifier.align(Alignment.Center),
            { mainViewModel.uiState.value.e() || showPlaceHolder.value }
        )
    }
}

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

        // Defaults to 1 when there is no b() entry. Each index covers 16 pieces: index 3 gives
        // totalSize 32, so the cells are numbered 33..48.
        val index = mainViewModel.resourceState.value.b()?.c() ?: 1
        val totalSize = (index - 1) * 16

        // 4x4 grid over the level image: pieces from the reached one on are covered, the reached one is highlighted
        repeat(16) {
            // it % 4 is the column and it / 4 the row. For it = 6 that is column 2, row 1,
            // labelled 7 + totalSize.
            val offset = DpOffset(column4Width * (it % 4), columnHeight * (it / 4))
            val indexIt: Int = it + 1 + totalSize
            // When k() is true, no cell is covered at all.
            if (!mainViewModel.uiState.value.k()) {
                // Pieces numbered below bk3.a.a().value stay uncovered. The equal one gets a
                // 50%-alpha red highlight; later ones get a ~90%-alpha black cover.
                if (indexIt >= bk3.a.a().value) {
                    val isCurrent = indexIt == bk3.a.a().value
                    val boxColor = if (isCurrent) {
                        Color(0x80FF0000)
                    } else {
                        Color(0xE5000000)
                    }
                    // All boxes sit at the top-left of the parent. offset moves each into its
                    // cell, and background comes after offset so the colour moves with it.
                    Box(
                        modifier = Modifier
                            .size(boxSize)
                            .offset(offset.x, offset.y)
                            .background(boxColor)
                            .drawWithContent {
                                drawContent()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        if (isCurrent) {
                            // Only the current cell gets a transition. It runs 1.0→1.2 in 400ms
                            // and reverses, an 800ms full cycle.
                            val infiniteTransition = rememberInfiniteTransition(label = "cur_puzzle_scale")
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
                                t93.b(
                                    modifier = Modifier.graphicsLayer {
                                        scaleX = scale
                                        scaleY = scale
                                    },
                                    text = indexIt.toString(),
                                    color = Color.White
                                )
                                e11.b(
                                    painter = a11.a(dv2.a.a0()),
                                    modifier = Modifier.width(42.dp)
                                )
                            }
                        } else {
                            t93.b(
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


@Composable
private fun ActivatedButton(
    modifier: Modifier,
    onClickEvent: (String) -> Unit
) {
    Box(
        modifier = gu.b(
            modifier.padding(top = 20.dp, end = 5.dp),
            onClick = {
                if (!bk3.a.s() && !bk3.a.g()) {
                    onClickEvent("ActivatedScreen")
                } else {
                    vs0.e.b().e(ps0.h { })
                }
            }
        )
    ) {
        e11.b(
            painter = vg2.c(bk3.a.m().value),
            modifier = Modifier.padding(top = 6.dp, end = 4.dp).width(59.dp)
        )
        // Shows a loading indicator over the button while e() is true.
        if (vs0.e.a().t0().value.e()) {
            qk1.b(Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun RemoveAdsButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val isLoading = bk3.a.r()
    // The whole button is left out while r().value is true.
    if (!isLoading.value) {
        // paint comes before padding, so the background fills the full 65dp width, padding
        // included.
        Column(
            modifier = gu.b(modifier.width(65.dp), onClick = { onClick() })
                .paint(a11.a(dv2.a.z0()), contentScale = ContentScale.FillWidth)
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            e11.b(
                painter = a11.a(dv2.a.r0()),
                modifier = Modifier.padding(top = 8.dp).width(35.dp),
            )
            t93.b(
                modifier = Modifier.padding(horizontal = 3.dp),
                text = p43.a(ev2.a.W()),
                style = LocalTextStyle.current.copy(color = Color.White)
            )
        }
    }
}

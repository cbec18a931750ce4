/*
 * Draws the top bar of currency and stamina tiles in two variants: GameTopBar reports taps as
 * route strings through a callback, and MainTopBar navigates with a NavController. Both variants
 * stack a background image under a content box. The box's measured height is written back into
 * state to size the background, so on the first frame the background is drawn at zero height.
 * MainTopBar reads the back stack to decide whether the bar shows, whether a back arrow or a
 * settings button sits at its left, and whether tapping a tile opens the shop.
 */
package androidx.core

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.navOptions
import dev.icerock.moko.resources.compose.painterResource
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws one counter tile: a faint background with the icon and the count along its bottom edge.
 * Because count.value is read during composition, the tile recomposes when that state changes.
 */
@Composable
private fun AssetItem(
    count :State<Int>, onClick: () -> Unit, icon: @Composable RowScope.() -> Unit
) {
    // This 101 dp width matches the stamina tile, so all three tiles in TopBar are the same width.
    // The whole tile, background included, is the click target.
    Box(
        modifier = Modifier
            .width(101.dp)
            .clickable {
                onClick()
            }
    ) {
        // Box draws its children in order, so the Row declared after this 15 percent alpha image
        // is painted on top of it.
        ComposeImage(
            modifier = Modifier
                .alpha(0.15f)
                .fillMaxWidth(),
            painter = painterResource(DrawableResources.accountAssetsBg)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            icon()
            // The count is shown through toString, so 1500 is shown as "1500", with no grouping.
            // The 12 dp end padding keeps the text off the tile's right edge.
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 1.dp, end = 12.dp),
                text = count.value.toString(),
                style = LocalTextStyle.current.copy(Color.White, fontSize = 10.sp),
            )
        }
    }
}

/**
 * The progress bar and the optional message read the app-wide view model's stamina state.
 */
@Composable
private fun AssetStaminaItem(
    onClick: () -> Unit
) {
    // This one store supplies the bar's progress, the running check and the countdown text below.
    val staminaStore = GlobalStore.viewModel()

    Box(
        modifier = Modifier
            .width(101.dp)
            .clickable {
                onClick()
            }
    ) {
        ComposeImage(
            modifier = Modifier
                .alpha(0.15f)
                .fillMaxWidth(),
            painter = painterResource(DrawableResources.accountAssetsBg)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp)
                .padding(bottom = 2.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.CenterStart
        ) {
            // The bar box starts 15 dp in (10 dp outer padding plus 5 dp here) and is 72 dp wide.
            // The count Text is declared after the indicator, so it is drawn centred over the bar.
            Box(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .width(72.dp),
                contentAlignment = Alignment.Center
            ) {
                val staminaState = staminaStore.getProgressStateFlow()
                // LinearProgressIndicator treats fraction 0 as empty and 1 as full, so the store's
                // fraction is expected in that range.
                LinearProgressIndicator(
                    progress = staminaState.value.fraction,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth()
                        .height(14.dp),
                    color = Color(0xFF8C2E00),
                    trackColor = Color(0xFF110A05),
                    strokeCap = StrokeCap.Round,
                )
                Text(
                    text = staminaState.value.count.toString(),
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )
            }


            // The icon is aligned CenterStart at 10 dp, while the bar box begins at 15 dp. The 16
            // dp icon therefore overlaps the bar's first 11 dp, and because it is declared later
            // it is drawn over that part.
            ComposeImage(
                modifier = Modifier.width(16.dp),
                painter = painterResource(DrawableResources.staminaAssets)
            )
        }

        // The time text shows only while the progress state reports running. The 8 dp offset moves
        // it below the tile's bottom edge without making the tile taller, so it overhangs whatever
        // is beneath.
        if (staminaStore.getProgressStateFlow().value.isRunning) {
            val message = staminaStore.getTimeText().value
            Text(
                message,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 8.dp),
                color = Color.White,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * The caller's modifier comes before width and clickable, so any padding the caller passes lies
 * outside both the 31 dp image and its tap area.
 */
@Composable
fun BackIcon(
    modifier: Modifier,
    clickEvent: () -> Unit
) {
    ComposeImage(
        modifier = modifier
            .width(31.dp).clickable {
                clickEvent()
            },
        painter = painterResource(DrawableResources.backTopBar),
    )
}

/**
 * Unlike MainTopBar, this variant is always visible and never shows a back arrow. The caller's
 * modifier goes to the inner Row rather than the outer Box.
 */
@Composable
fun GameTopBar(
    modifier: Modifier = Modifier,
    density: Density = LocalDensity.current,
    screenEvent: (String) -> Unit
) {
    // Starts at 0 dp, so the background is invisible until the content box below has been measured
    // once.
    var height by remember { mutableStateOf(0.dp) }
    Box(modifier = Modifier) {
        BackgroundImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),  //菜单背景
            painter = painterResource(DrawableResources.topBarBg)
        )
        Box(
            modifier = Modifier.onSizeChanged {
                // Converts measured pixels to dp, for example 96 px at density 2 gives 48 dp.
                // Writing this state causes another pass in which the background takes that
                // height.
                height = with(density) { it.height.toDp() }
            },
        ) {
            Row(
                modifier = modifier
                    .windowInsetsPadding(WindowInsets.displayCutout)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ComposeImage(
                    modifier = Modifier
                        .padding(end = 5.dp, bottom = 5.dp)
                        .align(Alignment.Bottom)
                        .width(20.dp)  //设置按钮
                        .clickable {
                            // Passes "true" for the settings route's isGameScreen argument;
                            // MainTopBar passes "false" for the same route.
                            screenEvent("SettingScreen/true")
                        },
                    painter = painterResource(DrawableResources.settingMain)
                )

                TopBar() {
                    screenEvent("ShopScreen")
                }
            }
        }
    }
}

@Composable
fun MainTopBar(
    modifier: Modifier = Modifier,
    navController : NavController
) {
    // All three flags are reset together for each back stack entry. Visibility starts false, so
    // the bar stays hidden until the first entry arrives.
    var topBarVisible by remember { mutableStateOf(false) }
    var showBackIcon by remember { mutableStateOf(false) }
    var isShopScreen by remember { mutableStateOf(false) }
    // The effect is keyed on the flow instance, so collection restarts only if NavController
    // returns a different flow.
    LaunchedEffect(navController.currentBackStackEntryFlow) {
        navController.currentBackStackEntryFlow.collectLatest { backStackEntry ->
            val route = backStackEntry?.destination?.route
            // Routes must match the registered patterns exactly, placeholders such as
            // {gameLevelInfo} included. Any other route, and a null route, falls to else and shows
            // the bar.
            topBarVisible = when (route) {
                "GameScreen/{gameLevelInfo}" ,
                 "AccountScreen",
                 "ActivatedScreen",
                   "RefreshMain" ,
                "LaunchScreen" ,
                 "AfterLogoff" ,
                 "SettingScreen/{isGameScreen}" -> {
                    false // 不显示顶部栏
                }
                else -> {true}
            }
            // A null route is also not "MainScreen", so the back arrow shows in that case.
            showBackIcon = route != "MainScreen" // 只有 MainScreen 不显示返回按钮
            isShopScreen = route == "ShopScreen"
        }
    }
    // The container itself has no transition. Each child sets its own through animateEnterExit:
    // the background fades in after a 200 ms delay, and the content slides and fades.
    AnimatedVisibility(
        visible = topBarVisible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        val density = LocalDensity.current
        // This state lives inside the AnimatedVisibility content, so it is discarded once the bar
        // finishes hiding. Each reappearance starts again from 0 dp until remeasured.
        var height by remember { mutableStateOf(0.dp) }
        BackgroundImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .animateEnterExit(
                    enter = fadeIn(tween(delayMillis = 200)),  // 延迟 200ms 淡入
                    exit = fadeOut(tween(durationMillis = 200))     // 200ms 淡出
                ),  //菜单背景
            painter = painterResource(DrawableResources.topBarBg)
        )
        // The slide starts and ends half the box's height above its resting place; a 120 px box
        // enters from 60 px up and leaves toward the same spot.
        Box(
            modifier = Modifier.onSizeChanged {
                height = with(density) { it.height.toDp() }
            }
                .animateEnterExit(
                    enter = slideInVertically(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,  // 阻尼比，防止回弹
                            stiffness = Spring.StiffnessLow,             // 刚度较低，营造平滑移动
                            visibilityThreshold = IntOffset.VisibilityThreshold  // 可调节视觉阈值
                        ),
                        initialOffsetY = { fullHeight -> -fullHeight / 2 }
                    ) + fadeIn(), // 可选：加入淡入效果
                    exit = slideOutVertically(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessLow,
                            visibilityThreshold = IntOffset.VisibilityThreshold
                        ),
                        targetOffsetY = { fullHeight -> -fullHeight / 2 }
                    ) + fadeOut()
                )
        ) {
            Row(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.displayCutout)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // When showBackIcon flips, AnimatedContent swaps the back arrow and the settings
                // button with its default transition.
                AnimatedContent(
                    targetState = showBackIcon,
                    modifier = Modifier.align(Alignment.Bottom)
                ) {

                    if (it) {
                        BackIcon(
                            modifier = Modifier.padding(end = 4.dp, bottom = 1.dp),
                            clickEvent = {
                                navController.popBackStack()
                            }
                        )
                    } else {
                        ComposeImage(
                            modifier = Modifier
                                .padding(end = 5.dp, bottom = 5.dp)
                                .width(20.dp)
                                .clickable {
                                    navController.navigate("SettingScreen/false")
                                },
                            painter = painterResource(DrawableResources.settingMain)
                        )
                    }
                }
                TopBar() {
                    // Taps are ignored on the shop screen. Elsewhere, popUpTo keeps MainScreen and
                    // removes the entries above it, so a stack of MainScreen, A, B becomes
                    // MainScreen, ShopScreen, and back then returns to MainScreen.
                    if (!isShopScreen) {
                        // 使用 navOptions DSL 构建导航选项
                        val navOptions = navOptions {
                            popUpTo("MainScreen") { inclusive = false }
                            // launchSingleTop keeps a second ShopScreen entry off the top of the
                            // stack even if this path is reached while the shop is on top.
                            launchSingleTop = true
                        }
                        navController.navigate("ShopScreen", navOptions)
                    }
                }
            }
        }
    }
}

/**
 * Lays out the gold, diamond and stamina tiles with 3 dp gaps. Every tile forwards its tap to the
 * same onClick, so the caller decides what any tap does.
 */
@Composable
private fun TopBar(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Gold and diamonds are State values read inside AssetItem, so only those tiles recompose
        // when either amount changes.
        AssetItem(ReaderSettings.gold, onClick, CommonTopBarSingletons.goldIcon)
        AssetItem(ReaderSettings.diamonds, onClick, CommonTopBarSingletons.diamondIcon)
        AssetStaminaItem(onClick)
    }
}

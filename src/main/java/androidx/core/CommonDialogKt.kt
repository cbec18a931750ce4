/*
 * Builds a reusable modal card. CommonDialog passes the visibility and dismiss flags to AppDialog
 * and places CommonDialogLayout inside it. That layout stacks a dark full-screen scrim, an
 * optional close button, an optional overlay, a centered card with a title banner and picture, and
 * a bottom slot. The layout runs inside AnimatedVisibility with a transition state that flips from
 * hidden to shown on first composition. Each caller slot receives that AnimatedVisibilityScope, so
 * it can attach its own animateEnterExit effects.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * 通用Dialog
 * @param onDismissRequest 点击左上角返回键的回调
 * @param visible 是否显示Dialog
 * @param showCloseButton 是否显示左上角返回键
 * @param contentImg dialog 主图
 * @param title Dialog 标题
 * @param titleSize 标题的字体大小
 * @param titleColor 标题的字体颜色
 * @param content 中间的 Dialog content 内容
 * @param bottomContent 底部内容
 * @param extraContent 卡片下方内容
 */
@Composable
fun CommonDialog(
    onDismissRequest: () -> Unit,
    visible: Boolean = true,
    showCloseButton: Boolean = true,
    contentImg: ImageResource,
    title: StringResource,
    titleSize: TextUnit = 42.sp,
    titleColor: Color = Color(0xFFB18035),
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
    bottomContent: @Composable AnimatedVisibilityScope.() -> Unit = {},
    extraContent: @Composable AnimatedVisibilityScope.() -> Unit = {},
){
    // AppDialog decides whether the dialog shows and whether back press or outside taps dismiss
    // it; this function only forwards those flags, and the same onDismissRequest also reaches the
    // close button.
    AppDialog(
        onDismissRequest = onDismissRequest,
        visible = visible,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside
    ){
        // Arguments are positional and must follow CommonDialogLayout's parameter order; overlay
        // is not passed, so it stays null here.
        CommonDialogLayout(
            onDismissRequest,
            showCloseButton,
            contentImg,
            title,
            titleSize,
            titleColor,
            content,
            bottomContent,
            extraContent
        )
    }
}
/**
 * Has no visible flag of its own: it always animates in when first composed, and showing or hiding
 * it is left to whoever composes it.
 */
@Composable
fun CommonDialogLayout(
    onDismissRequest: () -> Unit,
    showCloseButton: Boolean = true,
    contentImg: ImageResource,
    title: StringResource,
    titleSize: TextUnit = 42.sp,
    titleColor: Color = Color(0xFFB18035),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
    bottomContent: @Composable AnimatedVisibilityScope.() -> Unit = {},
    extraContent: @Composable AnimatedVisibilityScope.() -> Unit = {},
    overlay: (@Composable BoxScope.(AnimatedVisibilityScope) -> Unit)? = null,
){
    // 首次组合时由隐藏切换为显示
    val state = remember {
        // Starting at false and setting targetState to true makes AnimatedVisibility treat the
        // first composition as an enter transition, which is what triggers child animateEnterExit
        // effects such as the close button fade. Starting at true would skip them, and remember
        // keeps recompositions from replaying it.
        MutableTransitionState(false).apply { targetState = true }
    }
    // Enter and exit are None here, so the tree appears at once and only children with their own
    // animateEnterExit animate.
    AnimatedVisibility(
        visibleState = state,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // Children draw in declaration order, so later ones lie on top: scrim, close button,
        // overlay, card column, then the bottom box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ){
            //半透明遮罩,用于隔绝全部操作
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xDB000000))
                    .clickable(enabled = false, onClick = {})
            )


            if (showCloseButton) {
                // The displayCutout insets keep the button clear of a notch before the extra
                // 9dp/5dp offset, and its fade-in starts 200 ms into the enter transition.
                BackIcon(
                    modifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .windowInsetsPadding(WindowInsets.displayCutout)
                            .padding(start = 9.dp, top = 5.dp)
                            .animateEnterExit(
                                enter = fadeIn(animationSpec = tween(delayMillis = 200)),
                                exit = ExitTransition.None
                            ),
                    clickEvent = { onDismissRequest() }
                )
            }
            // Gets the Box scope for alignment and the AnimatedVisibility scope for animations; it
            // draws above the close button but beneath the card and the bottom box.
            overlay?.invoke(this@Box, this@AnimatedVisibility)
            //弹出框
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Size and color are passed positionally, so DialogTitle's modifier keeps its
                // default.
                DialogTitle(title = title,titleSize,titleColor)
                // 卡片内容
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(234.dp),
                    contentAlignment = Alignment.TopStart
                ){
                    // The image and content share one TopStart box 234dp high, so content is drawn
                    // over the picture from its top-left corner.
                    ComposeImage(
                        painterResource(contentImg),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().alpha(1f))
                    content.invoke(this@AnimatedVisibility)
                }
                // Sits below the card in the centered column, so any height it adds moves the card
                // upward.
                extraContent.invoke(this@AnimatedVisibility)
            }
            //底部内容
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // Anchored to the bottom center of the full-screen box, independent of the card.
                bottomContent.invoke(this@AnimatedVisibility)
            }

        }
    }
}

/**
 * Draws the title over a 139dp-wide banner image, both bottom-centered. The text sits 15dp above
 * the bottom with 30dp on each side. The Box wraps its largest child, so a 100dp-wide title gives
 * a 160dp box, wider than the banner.
 */
@Composable
fun DialogTitle(title: StringResource, titleSize: TextUnit = 42.sp, titleColor: Color = Color(0xFFB18035), modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        ComposeImage(
            painter = painterResource(DrawableResources.titleDialog),
            contentDescription = null,
            modifier = Modifier.width(139.dp)
        )
        // Only color and size are overridden; the rest of the style comes from LocalTextStyle at
        // the call site.
        AppText(
            text = stringResource(title),
            style = LocalTextStyle.current.copy(
                color = titleColor,
                fontSize = titleSize
            ),
            modifier = Modifier
                .padding(bottom = 15.dp)
                .padding(horizontal = 30.dp)
        )
    }
}

/*
 * Shared Compose helpers for the app's screens: click modifiers, small indicators, dialogs,
 * images, text and buttons that wrap Material 3 and moko-resources with the app's defaults. The
 * click modifiers use composed, so every element gets its own remembered interaction source and
 * press state. Buttons are built on AppCard. Strings come either from Android resources or from
 * moko StringResources resolved against the app context.
 */
package androidx.core

import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import unnamed.AppContextHolder
import dev.icerock.moko.resources.compose.painterResource
import com.leedoitsoft.jigsawitall.shared.R
import androidx.compose.ui.res.stringResource

/** A click without the ripple that shrinks what is pressed to [scale]. */
fun Modifier.scaleClickable(scale: Float = 0.9f, onClick: () -> Unit): Modifier = composed {
    // Remembered per element, so its press state survives recomposition and is not shared between
    // elements.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    // scaleY copies scaleX, so both axes shrink together, e.g. to 0.9 while pressed and back to 1
    // on release; the null indication removes the ripple.
    graphicsLayer { scaleX = if (pressed) scale else 1f; scaleY = scaleX }.clickable(source, null, onClick = onClick)
}

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The same ripple-free click as scaleClickable but with no scaling, again with a remembered
    // source per element.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

/** The red dot on a menu button while [visible] holds. */
@Composable
fun RedDot(modifier: Modifier, visible: State<Boolean>) {
    // Nothing is composed while hidden, so the dot takes no space.
    if (visible.value) {
        Box(modifier.size(10.dp).background(Color.Red, CircleShape))
    }
}

/** Told when every level is done. */
@Composable
fun MaxLevelDialog(onDismiss: () -> Unit) {
    // The OK button and a tap outside both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
        text = { Text(stringResource(R.string.max_level)) }
    )
}

/** An image with no content description. */
@Composable
fun ComposeImage(painter: Painter, contentDescription: String? = null, modifier: Modifier = Modifier) =
    Image(painter, contentDescription, modifier)

/** An image stretched over its whole box, behind what is drawn after it. */
@Composable
fun BackgroundImage(modifier: Modifier, painter: Painter) =
    Image(painter, null, modifier, contentScale = ContentScale.FillBounds)

/** The app's text. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: androidx.compose.ui.text.style.TextAlign? = null
) = Text(text, modifier, color, fontSize, textAlign = textAlign, maxLines = maxLines, style = style)

/** A Retry button. */
@Composable
fun RetryButton(onClick: () -> Unit) = AppCard(onClick = onClick) { Text(stringResource(R.string.retry)) }

/** Toasts a string in the chosen language. */
object ToastHelper {
    /**
     * The string is looked up on every call through the app context, then handed to toast.
     */
    fun show(message: StringResource) = toast(StringDesc.Resource(message).toString(AppContextHolder.instance.context))
}

/** The app's images as painters. */
object PainterResources {
    @Composable
    fun painter(image: ImageResource): Painter = painterResource(image)
}

/** The panel behind a page opened from the main screen (the shop and the like). */
@Composable
fun CommonDialogBg(content: @Composable BoxScope.() -> Unit) =
    Box(Modifier.fillMaxSize().paint(painterResource(DrawableResources.commonContent), contentScale = ContentScale.FillBounds), content = content)

/** Handles the system back while [enabled]. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = androidx.activity.compose.BackHandler(enabled, onBack)

/** A full-screen dialog window for [content] while [visible]. */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    visible: Boolean,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit
) {
    // Nothing is composed while hidden; usePlatformDefaultWidth false lets the content choose its
    // own width, up to the full screen.
    if (visible) androidx.compose.ui.window.Dialog(
        onDismissRequest,
        androidx.compose.ui.window.DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = false),
        content
    )
}

/** A button drawn by its [image], with a word on it. */
@Composable
fun ImageButton(image: ImageResource, onClick: () -> Unit) =
    AppCard(resId = image, width = 200.dp, onClick = onClick) { AppText(dev.icerock.moko.resources.compose.stringResource(AccountStrings.googleSignIn)) }

/** A dialog part's fade-in over [durationMillis]. */
fun enterAnimation(durationMillis: Int): EnterTransition = fadeIn(tween(durationMillis))

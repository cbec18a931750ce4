/*
 * Shows a blocking dialog for a purchase in progress, driven entirely by the integer status inside
 * the given PurchaseState. Reading purchaseState.value inside the composable makes the dialog
 * recompose whenever the State changes, so the caller updates the status and the spinner, message
 * and retry button fade in or out to match. The user cannot close the dialog, so the caller
 * removes it by no longer composing PaymentMaskDialog. The retry button only calls retryCallback,
 * and any new status must come back through the same State.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dev.icerock.moko.resources.compose.stringResource as stringFrom

@Composable
fun PaymentMaskDialog(
    purchaseState: State<PurchaseState>,
    retryCallback: () -> Unit
) {
    // Back press and outside taps are both disabled, and the dismiss handler does nothing, so the
    // dialog stays open until the caller stops composing it.
    Dialog(
        onDismissRequest = PaymentMaskDismiss,
        properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false)
    ) {
        Box(
            Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The three AnimatedVisibility children overlap in this Box. Their top paddings of 80,
            // 123 and 156 dp stack them vertically inside the 220 dp square, so changing one
            // offset can make them overlap.
            Box(
                Modifier
                    .size(220.dp)
                    .background(
                        color = Color(0xb4000000),
                        shape = RoundedCornerShape(20.dp)
                    ),
                contentAlignment = Alignment.TopCenter
            ) {
                // The spinner shows for status 0 or 1. At status 1 the message below is visible
                // too, so both appear together.
                AnimatedVisibility(
                    visible = purchaseState.value.status == 0 || purchaseState.value.status == 1,
                    modifier = Modifier
                        .padding(top = 80.dp),
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500)),
                    content = {
                        CircularProgressIndicator()
                    }
                )
                // The message shows for every status except 0 and -1. A status with no branch
                // below, such as 6 or -2, still shows this block but with empty text.
                AnimatedVisibility(
                    visible = purchaseState.value.status != 0 && purchaseState.value.status != -1,
                    modifier = Modifier
                        .padding(top = 123.dp),
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500)),
                ) {
                    Text(
                        when(purchaseState.value.status) {
                            1 -> stringFrom(ShopStrings.status1())
                            2 -> stringFrom(ShopStrings.status2())
                            3 -> stringFrom(ShopStrings.status3())
                            // Status 4 is the only message that comes from status4Message() rather
                            // than a ShopStrings resource.
                            4 -> status4Message()
                            5 -> stringFrom(ShopStrings.status5())
                            else -> ""
                        },
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
                // The retry button appears only at status 2, alongside that status's message.
                AnimatedVisibility(
                    visible = purchaseState.value.status == 2,
                    modifier = Modifier
                        .padding(top = 156.dp),
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500)),
                ) {
                    // Because clickable comes before background and padding, the tap area is the
                    // whole 25 dp high, minimum 52 dp wide pill.
                    Text(
                        stringFrom(ShopStrings.retryLabel()),
                        modifier = Modifier
                            .widthIn(min = 52.dp)
                            .height(25.dp)
                            .clickable(onClick = { retryCallback() })
                            .background(Color.White, shape = CircleShape)
                            .wrapContentSize()
                            .padding(horizontal = 15.dp),
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * This is a stateless no-op used as the dialog's dismiss handler, so dismiss requests are ignored.
 */
object PaymentMaskDismiss : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Shows a reward popup built on CommonDialog. A type code picks an icon and its width, and the
 * amount is shown under the icon. A card button at the bottom closes the popup. The icon, the
 * amount and the button use enterAnimation with rising arguments 200, 400 and 600, and each fades
 * out on exit.
 */
package androidx.core

import dev.icerock.moko.resources.compose.painterResource
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun CongratulationDialog(
    type: Int,
    amount: Int,
    onDismissRequest: () -> Unit
) {
    // Reward icon and its width are chosen by the reward type; unknown types show no icon
    val image = remember(type) {
        // The lookup is keyed on type, so it reruns only when type changes. Type 4, or any code
        // not listed, gives null.
        when (type) {
            1 -> DrawableResources.gold
            2 -> DrawableResources.prop
            3 -> DrawableResources.diamond
            5 -> DrawableResources.stamina
            else -> null
        }
    }
    // This table must stay in step with the icon table above. For example, type 3 gives the
    // diamond icon drawn 31 dp wide. The 0 for unknown types is never used, because no icon is
    // drawn for them.
    val imageWidth = remember(type) {
        when (type) {
            1 -> 46
            2 -> 65
            3 -> 31
            5 -> 30
            else -> 0
        }
    }
    // Because dismissOnClickOutside is false, tapping outside does not close the popup. The Go
    // card calls the same onDismissRequest, so closing depends on the caller acting on that
    // callback.
    CommonDialog(
        onDismissRequest = onDismissRequest,
        dismissOnClickOutside = false,
        contentImg = DrawableResources.congratutionContent,
        title = AccountStrings.congratulationTitle,
        titleSize = 33.sp,
        content = {
            Box(Modifier.fillMaxSize()) {
                Column(
                    Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // For unknown types this block is skipped, so only the amount text shows.
                    image?.let { image ->
                        ComposeImage(
                            painter = painterResource(image),
                            modifier = Modifier.width(imageWidth.dp).animateEnterExit(
                                enterAnimation(200), fadeOut()
                            ),
                        )
                    }
                    // The amount gets a plus sign in front of it. For example, an amount of 120
                    // shows as "+120".
                    Text(
                        text = "+$amount",
                        fontSize = 24.sp,
                        color = Color.White,
                        modifier = Modifier.animateEnterExit(
                            enterAnimation(400), fadeOut()
                        ),
                    )
                }
            }
        },
        bottomContent = {
            AppCard(
                Modifier.padding(top = 45.dp).animateEnterExit(
                    enterAnimation(600), fadeOut()
                ),
                elevation = 5.dp,
                onClick = onDismissRequest
            ) {
                Text(text = stringResource(AccountStrings.goButton))
            }
        }
    )
}

/*
 * Shows the upgrade prompt as a CommonDialog with an image, a title, a notice text and a single
 * card button. When content is null or empty, clicking the card calls PlatformUtils.onAppStart;
 * otherwise content is passed to PlatformUtils.reportEvent. The notice and button texts come from
 * UpgradeAppDialogLambdas, whose lambdas are stored as fields and reused.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import dev.icerock.moko.resources.compose.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PlatformUtils

@Composable
fun UpgradeAppDialog(cancelable: Boolean, content: String?, onDismissRequest: () -> Unit) {
    CommonDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = !cancelable,
        dismissOnClickOutside = !cancelable,
        contentImg = DrawableResources.upgradeAppContent,
        title = AccountStrings.upgradeTitle(),
        titleSize = 33.sp,
        extraContent = UpgradeAppDialogLambdas.extraContent,
        content = {
            AppCard(
                modifier = Modifier.padding(top = 45.dp),
                onClick = {
                    if (content.isNullOrEmpty()) {
                        PlatformUtils.onAppStart()
                    } else {
                        PlatformUtils.reportEvent(content)
                    }
                },
                content = UpgradeAppDialogLambdas.buttonContent
            )
        }
    )
}

object UpgradeAppDialogLambdas {
    /** The notice under the card. */
    val extraContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppText(stringResource(AccountStrings.upgradeMessage), Modifier.padding(top = 12.dp), color = Color.White)
    }

    /** The update button's word. */
    val buttonContent: @Composable RowScope.() -> Unit = { AppText(stringResource(AccountStrings.upgradeTitle())) }
}

package androidx.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PlatformUtils

/**
 * Dismissal by back press or by tapping outside is enabled only when cancelable is false.
 */
@Composable
fun UpgradeAppDialog(cancelable: Boolean, content: String?, onDismissRequest: () -> Unit) {
    CommonDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = !cancelable,
        dismissOnClickOutside = !cancelable,
        imageResource = AppImageResources.upgradeAppContent,
        title = AccountStrings.upgradeTitle(),
        titleSize = 33.sp,
        extraContent = UpgradeAppDialogLambdas.extraContent,
        content = {
            CommonButton(
                modifier = Modifier.padding(top = 45.dp),
                cornerRadius = 5.dp,
                onClick = {
                    if (content.isNullOrEmpty()) {
                        // With null or empty content the button calls onAppStart; otherwise
                        // content goes to reportEvent.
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

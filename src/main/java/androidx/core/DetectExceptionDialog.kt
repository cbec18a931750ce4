/*
 * Shows a blocking dialog for a detected exception and picks its message from a numeric type code.
 * Everything except the centered message text is delegated to CommonDialog. For example, type 3
 * shows AccountStrings.exceptionApp, and type 4 falls through to AccountStrings.exceptionOther.
 */
package androidx.core

import dev.icerock.moko.resources.compose.stringResource
import unnamed.PlatformUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DetectExceptionDialog(type: Int) {
    // Dismissing the dialog exits the app, and the close button and back-press dismissal are both
    // turned off, so the user cannot simply close it and carry on.
    CommonDialog(
        onDismissRequest = { PlatformUtils.exitApp() },
        showCloseButton = false,
        dismissOnBackPress = false,
        contentImg = DrawableResources.commonContent,
        title = AccountStrings.exceptionTitle,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 50.dp),
                contentAlignment = Alignment.Center
            ) {
                // The message depends on the detected exception type
                val exceptionMessage = stringResource(
                    when (type) {
                        // Types other than 2, 3 and 5, including unknown values, fall back to
                        // AccountStrings.exceptionOther.
                        2 -> AccountStrings.exceptionDevice
                        3 -> AccountStrings.exceptionApp
                        5 -> AccountStrings.exceptionBanned
                        else -> AccountStrings.exceptionOther
                    }
                )
                // The message is drawn in white and centered inside a box padded 50dp on each
                // side, so long messages wrap within that width.
                Text(
                    text = exceptionMessage,
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        },
        extraContent = DetectExceptionDialogSingletons.dialogContent
    )
}

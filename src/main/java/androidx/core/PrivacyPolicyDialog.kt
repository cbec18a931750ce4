/*
 * Shows a privacy-policy prompt inside CommonDialog, with an agree card and a tappable line of
 * text beneath it that declines. It passes false for outside clicks and an empty dismiss handler,
 * so the caller's onAgree and onDisagree callbacks are what react to the user.
 */
package androidx.core

import dev.icerock.moko.resources.compose.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The function keeps no state, so whether the dialog stays on screen is up to its caller.
 */
@Composable
fun showPrivacyPolicyDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // bottomContent and content are left empty. The agree card and decline text go in the trailing
    // lambda instead.
    CommonDialog(
        title = AccountStrings.title(),
        contentImg = DrawableResources.commonContent,
        titleSize = 33.sp,
        dismissOnClickOutside = false,
        bottomContent = {},
        onDismissRequest = {},
        content = {}
    ) {
        // Agree button
        AppCard(
            modifier = Modifier.padding(top = 45.dp),
            width = 133.dp,
            padding = 5.dp,
            onClick = onAgree
        ) {
            // This label is set inline, while the decline text below is resolved through
            // stringResource.
            Text(text = "Agree")
        }
        // Clickable text below the button declines the policy
        Text(
            text = stringResource(AccountStrings.body()),
            fontSize = 16.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .noRippleClickable(onClick = onDisagree)
        )
    }
}

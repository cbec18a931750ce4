/*
 * Draws a task button's contents inside a row: a padded 25dp-wide icon followed by 16sp text, with
 * both the image and the label taken from shared resources.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun RowScope.ButtonIconContent() {
    // The icon is decorative, so it has no content description; the padding gives 10dp before the
    // icon and 5dp between the icon and the text.
    Image(
        painter = painterResource(DrawableResources.taskButtonIcon),
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = 10.dp,
                end = 5.dp
            )
            .width(25.dp)
    )

    // The text colour is a fixed opaque colour, not a theme colour.
    Text(
        text = stringResource(Strings.taskButtonText),
        fontSize = 16.sp,
        color = Color(0xFF211108)
    )
}

/*
 * Lays out a centered column: a row of two 48 dp image buttons 12 dp apart, with the Play button
 * beneath them.
 */
package ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.DrawableResources
import androidx.core.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource

/** The treasure and drawing-board buttons above the Play button. */
@Composable
fun MainMenuButtons(mainViewModel: MainViewModel, onClickEvent: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // remember keyed on onClickEvent keeps the same click lambda across recompositions and
            // builds a new one only when the callback changes.
            Image(
                painterResource(DrawableResources.INSTANCE.mainTreasure), null,
                Modifier.width(48.dp).noRippleClickable(remember(onClickEvent) { NavigateTreasureLambda(onClickEvent) })
            )
            Image(
                painterResource(DrawableResources.INSTANCE.mainDrawingBoard), null,
                Modifier.width(48.dp).noRippleClickable(remember(onClickEvent) { NavigateDrawingBoardLambda(onClickEvent) })
            )
        }
        // PlayButton receives the same callback, so all three buttons report clicks through one
        // onClickEvent.
        PlayButton(mainViewModel, onClickEvent)
    }
}

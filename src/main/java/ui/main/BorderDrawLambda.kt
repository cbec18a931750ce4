/*
 * Draws the wrapped content, then two 1 dp lines in one fixed colour along its top and left edges,
 * both starting at the top-left corner and spanning the full width and height.
 */
package ui.main

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

object BorderDrawLambda : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        // Content is drawn first so the border lines paint over it; drawing it afterwards would
        // cover them.
        drawWithContent.drawContent()
        drawWithContent.drawLine(
            color = Color(0xffe2b960),
            start = Offset(0f, 0f),
            end = Offset(drawWithContent.size.width, 0f),
            strokeWidth = with(drawWithContent) { 1.dp.toPx() }
        )
        drawWithContent.drawLine(
            color = Color(0xffe2b960),
            start = Offset(0f, 0f),
            end = Offset(0f, drawWithContent.size.height),
            strokeWidth = with(drawWithContent) { 1.dp.toPx() }
        )
    }
}

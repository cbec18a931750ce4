/*
 * Wraps an Android Bitmap as a Compose ImageBitmap inside a BitmapPainter that draws with the
 * caller's filter quality.
 */
package androidx.core

import androidx.compose.ui.graphics.asImageBitmap
import android.graphics.Bitmap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

fun Bitmap.toPainter(quality: FilterQuality): Painter {
    val bitmap = this
    return BitmapPainter(bitmap.asImageBitmap(), filterQuality = quality)
}

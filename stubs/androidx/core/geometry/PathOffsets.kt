// Stand-in for Compose's Path.addPath(path, offset) and Offset.Zero as the decompiled
// androidx/core/PathUtilsKt.java calls them: with an Offset (a value class) in their signatures their
// JVM names are mangled (addPath-Uv8p0NA, getZero-F1C5BW0), which Java cannot write. Each one runs
// the library's own member on the packed offset.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("PathOffsets")
package androidx.core.geometry

import androidx.compose.ui.graphics.Path

fun addPath(receiver: Path, path: Path, offset: Long) {
    receiver.addPath(path, androidx.compose.ui.geometry.Offset(offset))
}

fun getZero(): Long = androidx.compose.ui.geometry.Offset.Zero.packedValue

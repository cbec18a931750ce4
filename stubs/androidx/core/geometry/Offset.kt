// Stand-in for the static helpers of Compose's Offset (androidx.compose.ui.geometry) that the
// decompiled ui/main/MainAction.java calls: the value class's equals-impl0, hashCode-impl and
// toString-impl carry names Java cannot write. Each one runs the library's own member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("Offset")
package androidx.core.geometry

fun equals_impl0(a: Long, b: Long): Boolean = androidx.compose.ui.geometry.Offset(a) == androidx.compose.ui.geometry.Offset(b)

fun hashCode_impl(packedValue: Long): Int = androidx.compose.ui.geometry.Offset(packedValue).hashCode()

fun toString_impl(packedValue: Long): String = androidx.compose.ui.geometry.Offset(packedValue).toString()

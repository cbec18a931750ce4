/*
 * Serializable pair of a mode and a count, both required.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("utils.croptool.PuzzleModule")
data class PuzzleModule(
    val mode: Int,
    val num: Int
)

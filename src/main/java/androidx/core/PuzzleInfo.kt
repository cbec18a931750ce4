/*
 * Serializable record of puzzle fields; every property has a default, so data missing any key
 * still decodes.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes this type's serial name regardless of its Kotlin package; unlock is false when
 * absent.
 */
@Serializable
@SerialName("http.bean.game.PuzzleInfo")
data class PuzzleInfo(
    val appId: Int? = null,
    val index: Int? = null,
    val levelId: Int? = null,
    val mainPic: String? = null,
    val resourceUrl: String? = null,
    val extraParam: String? = null,
    val version: Int? = null,
    val unlock: Boolean = false
)

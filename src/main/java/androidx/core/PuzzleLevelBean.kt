/*
 * Holds one puzzle level's data in a kotlinx.serialization class, with equality, hashing and text
 * output written by hand over all five fields.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name the same even if the Kotlin class is renamed
 * or moved.
 */
@Serializable
@SerialName(value = "http.bean.game.PuzzleLevelBean")
class PuzzleLevelBean(
    val curLevelId: Int = -1,
    val levelInfo: PuzzleInfo? = null,
    val isMaxLevel: Boolean? = null,
    val hasLevelNum: Int? = null,
    val extraParam: String? = null
) {

    /**
     * Two instances are equal only when all five fields match, and levelInfo is compared with
     * PuzzleInfo's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PuzzleLevelBean) return false

        if (curLevelId != other.curLevelId) return false
        if (levelInfo != other.levelInfo) return false
        if (isMaxLevel != other.isMaxLevel) return false
        if (hasLevelNum != other.hasLevelNum) return false
        if (extraParam != other.extraParam) return false

        return true
    }

    /**
     * This hashes the same fields that equals compares, so equal objects get equal hashes, and a
     * null field adds 0. With curLevelId 1 and every other field null, the value goes 31, 961,
     * 29791, 923521.
     */
    override fun hashCode(): Int {
        var result = curLevelId
        result = 31 * result + (levelInfo?.hashCode() ?: 0)
        result = 31 * result + (isMaxLevel?.hashCode() ?: 0)
        result = 31 * result + (hasLevelNum?.hashCode() ?: 0)
        result = 31 * result + (extraParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PuzzleLevelBean(curLevelId=$curLevelId, levelInfo=$levelInfo, isMaxLevel=$isMaxLevel, hasLevelNum=$hasLevelNum, extraParam=$extraParam)"
}

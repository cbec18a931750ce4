/*
 * Serializable pair of optional user assets and a reward value that defaults to -1.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.game.DoubleChapterReward")
data class DoubleChapterReward(val assetsVO: UserAssetsVO? = null, val doubleReward: Int = -1)

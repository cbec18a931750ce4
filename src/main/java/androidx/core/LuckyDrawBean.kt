/*
 * Serializable lucky-draw data: the turntable items plus two counts that default to zero when
 * missing.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.lucky.LuckyDrawBean")
data class LuckyDrawBean(
    val bigTurntableList: List<LuckyDrawItem>,
    val maxCount: Int = 0, //最大可抽奖次数
    val num: Int = 0
)

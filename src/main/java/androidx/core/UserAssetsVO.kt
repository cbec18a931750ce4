/*
 * Holds user asset counts; fields missing from the input decode to their defaults, 0 or null.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName, not the Kotlin package, names this type when it is encoded polymorphically.
 */
@Serializable
@SerialName("http.bean.user.UserAssetsVO")
public data class UserAssetsVO(
  /**
   * 钻石数
   */
  public val diamondNum: Int = 0,
  /**
   * 金币数
   */
  public val goldNum: Int = 0,
  public val propTips: Int = 0,
  /**
   * VIP类型
   */
  public val vipType: Int? = null,
  /**
   * 剩余VIP时间
   */
  public val vipLeftTime: Int? = null,
)

package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts missing keys; uid defaults to -1 rather than 0.
 */
@Serializable
@SerialName("http.bean.user.UserInfo")
data class UserInfo(
    val avatar: String = "", //头像地址
    val diamondNum: Int = 0, //钻石数量
    val goldNum: Int = 0, //积分数量
    val isActivation: Boolean = false, //是否激活
    val propTips: Int = 0, //提示数量
    val status: Int = 0, //用户状态
    val token: String? = null, //用户令牌
    val uid: Int = -1, //用户id
    val userName: String? = null, //用户名称
    val vipType: Int? = null, //会员类型
    val vipLeftTime: Int? = null, //会员剩余时间
    val isNoAd: Boolean = false //是否免广告
)

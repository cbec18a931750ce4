package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Reply data of the endpoints whose screens are not in the build yet; their fields come with them.

@Serializable
@SerialName("http.bean.game.ChapterReward")
data class ChapterReward(
    val newGoldAmount: Int? = null,
    val newDiamondAmount: Int? = null,
    val newRedEnvelopeAmount: Int? = null,
    val itemCount: Int? = null,
    val assets: UserAssetsVO? = null
) {
    val primaryAmount: Int? get() = newGoldAmount
    val secondaryAmount: Int? get() = newDiamondAmount
}

@Serializable
@SerialName("http.bean.assets.AssetsBean")
data class AssetsBean(val assetsVO: UserAssetsVO? = null)

@Serializable
@SerialName("http.bean.web.WebGiftBean")
class WebGiftBean

@Serializable
@SerialName("http.bean.shop.ShopBuyBean")
data class ShopBuyBean(val assetsVO: UserAssetsVO? = null)

@Serializable
@SerialName("http.bean.treasure.GiftBoxBean")
class GiftBoxBean

/** The shop: items for gold, diamonds or an ad, the Play products with what they give, and the remove-ads product. */
@Serializable
@SerialName("http.bean.shop.ShopListBean")
data class ShopListBean(
    val shopList: List<ProductItem> = emptyList(),
    val payList: List<ProductItem> = emptyList(),
    val noAdsId: String? = null
)

@Serializable
@SerialName("http.bean.shop.PaymentVerifyBean")
data class PaymentVerifyBean(val assetsVO: UserAssetsVO? = null, val removeAds: Boolean = false)

@Serializable
@SerialName("http.bean.sign.SignInResult")
class SignInResult

@Serializable
@SerialName("http.bean.ads.InternalAdsBean")
data class InternalAdsBean(val info: InternalAdsInfo? = null)

@Serializable
@SerialName("http.bean.advanced.ActivationInfoBean")
class ActivationInfoBean

@Serializable
@SerialName("http.bean.sign.SignInBean")
class SignInBean

@Serializable
@SerialName("http.bean.user.LoginBean")
class LoginBean

/** One prize of the lucky-draw wheel. */
@Serializable
@SerialName("http.bean.lucky.LuckyDrawItem")
data class LuckyDrawItem(val step: Int = 0, val title: String? = null, val amount: Int = 0)

/** Stamina: the points now, and the recovery time left in milliseconds (time > 0 while recovering). */
@Serializable
@SerialName("http.bean.user.PhysicalStrengthInfo")
data class PhysicalStrengthInfo(val count: Int = 0, val remaining: Long = 0L, val time: Long = 0L)

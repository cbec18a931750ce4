/*
 * Declares the serializable shapes of server replies, each tagged with its own serial name. Every
 * property has a default, so a key missing from a reply decodes to null, zero, false or an empty
 * list instead of failing. Most replies carry the player's assets after an action as a
 * UserAssetsVO for the screens to apply.
 */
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
    /**
     * These alias the gold and diamond amounts under neutral names. They are computed getters
     * without backing fields, so they are not serialized.
     */
    val primaryAmount: Int? get() = newGoldAmount
    val secondaryAmount: Int? get() = newDiamondAmount
}

/**
 * Only the player's assets; a reply without them decodes to null, so readers must allow for it.
 */
@Serializable
@SerialName("http.bean.assets.AssetsBean")
data class AssetsBean(val assetsVO: UserAssetsVO? = null)

@Serializable
@SerialName("http.bean.web.WebGiftBean")
data class WebGiftBean(val info: WebGiftInfo? = null)

@Serializable
@SerialName("http.bean.shop.ShopBuyBean")
data class ShopBuyBean(val assetsVO: UserAssetsVO? = null)

/** The gift box: the time until it opens, the boxes opened, and an opening's gold and the assets after it. */
@Serializable
@SerialName("http.bean.treasure.GiftBoxBean")
data class GiftBoxBean(
    val remainingTime: Long = 0L,
    val count: Int = 0,
    val rewardNum: Int = 0,
    val assetsVO: UserAssetsVO? = null
)

/** The shop: items for gold, diamonds or an ad, the Play products with what they give, and the remove-ads product. */
@Serializable
@SerialName("http.bean.shop.ShopListBean")
data class ShopListBean(
    val shopList: List<ProductItem> = emptyList(),
    val payList: List<ProductItem> = emptyList(),
    val noAdsId: String? = null
)

/**
 * removeAds defaults to false, so a reply without the key never marks ads as removed. The payment
 * verification and restore flows in MainViewModel read this flag.
 */
@Serializable
@SerialName("http.bean.shop.PaymentVerifyBean")
data class PaymentVerifyBean(val assetsVO: UserAssetsVO? = null, val removeAds: Boolean = false)

/**
 * The assets after signing in, which SignInViewModel applies through ReaderSettings.
 */
@Serializable
@SerialName("http.bean.sign.SignInResult")
data class SignInResult(val assetsVO: UserAssetsVO? = null)

/**
 * info is null when the reply carries none.
 */
@Serializable
@SerialName("http.bean.ads.InternalAdsBean")
data class InternalAdsBean(val info: InternalAdsInfo? = null)

/** The activation steps: activated, account bound, and the lucky draws done ([activatedCount]) of [totalCount]; [webUrl] is the activation page. */
@Serializable
@SerialName("http.bean.advanced.ActivationInfoBean")
data class ActivationInfoBean(
    val isActivation: Boolean = false,
    val isBind: Boolean = false,
    val totalCount: Int = 0,
    val activatedCount: Int = 0,
    val webUrl: String? = null
)

/** The week of daily sign-in: each day's reward, today's day (1 to 7) and whether today is signed. */
@Serializable
@SerialName("http.bean.sign.SignInBean")
data class SignInBean(val signInList: List<SignInItem> = emptyList(), val currentDay: Int = 1, val isSignedToday: Boolean = false)

/** A day of the sign-in week and its gold. */
@Serializable
@SerialName("http.bean.sign.SignInItem")
data class SignInItem(val day: Int = 0, val reward: Int = 0)

/**
 * userInfo stays null when the login reply lacks it.
 */
@Serializable
@SerialName("http.bean.user.LoginBean")
data class LoginBean(val userInfo: UserInfo? = null)

/** One prize of the lucky-draw wheel. */
@Serializable
@SerialName("http.bean.lucky.LuckyDrawItem")
data class LuckyDrawItem(val step: Int = 0, val title: String? = null, val amount: Int = 0)

/** Stamina: the points now, and the recovery time left in milliseconds (time > 0 while recovering). */
@Serializable
@SerialName("http.bean.user.PhysicalStrengthInfo")
data class PhysicalStrengthInfo(val count: Int = 0, val remaining: Long = 0L, val time: Long = 0L)

/** A claimed task's reward: the player's assets after it. */
@Serializable
@SerialName("http.bean.task.TaskRewardBean")
data class TaskRewardBean(val taskResultBean: UserAssetsVO? = null)

/*
 * Serializable shop entry whose serial name differs from its class name; every field has a
 * default, so missing keys decode to -1, null or 0.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
@SerialName("http.bean.shop.ShopDetail")
data class ProductItem(
        val goodsCurNum: Int  = -1,
        val goodsIcon: String? = null,
        val goodsId: String? = null,
        val goodsNum: Int = -1,
        val goodsPrice: String? = null,
        val goodsType: Int = 0,
        val goodsUseType: Int = 0
    ){
    /**
     * Labels the output ShopDetail, matching the serial name rather than the class name.
     */
    override fun toString(): String {
        return "ShopDetail(goodsCurNum=$goodsCurNum, goodsIcon=$goodsIcon, goodsId=$goodsId, goodsNum=$goodsNum, goodsPrice=$goodsPrice, goodsType=$goodsType, goodsUseType=$goodsUseType)"
    }
}

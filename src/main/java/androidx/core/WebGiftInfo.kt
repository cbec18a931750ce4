/*
 * Serializable web gift settings under a fixed serial name; every field has a default, so absent
 * keys still decode.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.web.WebGiftInfo")
data class WebGiftInfo(
    val isOpen: Boolean = false,
    val isActivation: Boolean = false,
    val skipCondition: Boolean = false,
    val imgUrl: String = "",
    val webViewType: Int = 2
)

/*
 * Serializable ad record under a fixed serial name; absent fields decode as null, -1 or 0.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.ads.InternalAdsInfo")
data class InternalAdsInfo(
    val adUrl: String? = null,
    val id: Int = -1,
    val jumpUrl: String? = null,
    val states: Int = 0,
)

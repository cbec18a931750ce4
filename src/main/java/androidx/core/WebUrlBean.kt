/*
 * Serializable holder for one optional web URL, null when absent.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.web.WebUrlBean")
data class WebUrlBean(val webUrl:String? = null
)

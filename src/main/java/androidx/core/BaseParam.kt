/*
 * Empty open serializable base class that request parameter types can extend.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.param.BaseParam")
open class BaseParam

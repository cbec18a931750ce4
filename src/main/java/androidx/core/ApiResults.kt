/*
 * Declares the serializable reply envelopes of the game server. Each defaults code to -1, so a
 * reply with no code never equals the success code 1. AuthDeviceResult has the same shape as
 * ApiResult under another serial name, while BindApiResult and ApiResultNoData carry only a code
 * and a message.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A server reply: a code (1 = success), a message and the data. */
@Serializable
@SerialName("http.result.ApiResult")
data class ApiResult<T>(val code: Int = -1, val msg: String? = null, val data: T? = null)

@Serializable
@SerialName("http.result.AuthDeviceResult")
data class AuthDeviceResult<T>(val code: Int = -1, val msg: String? = null, val data: T? = null)

@Serializable
@SerialName("http.result.BindApiResult")
data class BindApiResult(val code: Int = -1, val msg: String? = null)

@Serializable
@SerialName("http.result.ApiResultNoData")
data class ApiResultNoData(val code: Int = -1, val msg: String? = null)

package com.bytedance.sdk.openadsdk.api.model

/** Stand-in for Pangle's (not served) error model: a code and a message. */
class PAGErrorModel(val errorCode: Int, val errorMessage: String)

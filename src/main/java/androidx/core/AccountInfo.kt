package androidx.core

import kotlinx.serialization.Serializable

/**
 * Serialization goes through AccountInfoSerializer, not the generated sealed-class serializer.
 */
@Serializable(with = AccountInfoSerializer::class)
sealed class AccountInfo

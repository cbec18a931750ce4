package androidx.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through AccountInfoSerializer, not the generated sealed-class serializer.
 */
@Serializable(with = AccountInfoSerializer::class)
sealed class AccountInfo

/** An account's kind is named in the data, among the kinds the serializers module registers. */
object AccountInfoSerializer : KSerializer<AccountInfo> by PolymorphicSerializer(AccountInfo::class)

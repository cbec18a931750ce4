// Stand-in for kotlinx-serialization's JsonPrimitive and JsonNullSerializer (kotlinx.serialization.json):
// the library's JsonPrimitive is sealed and its serializer internal, so this repo's JsonNull can
// neither extend the one nor name the other. Only the members JsonNull uses; the serializer reads
// and writes a JSON null as the library's does.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package androidx.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public abstract class JsonPrimitive {
    public abstract val content: String

    public override fun toString(): String = content
}

internal object JsonNullSerializer : KSerializer<JsonNull> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

    /**
     * This stub never checks that the encoder or decoder is a JSON one; the library's serializer
     * throws for a non-JSON format.
     */
    override fun serialize(encoder: Encoder, value: JsonNull) {
        encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): JsonNull {
        if (decoder.decodeNotNullMark()) {
            throw SerializationException("Expected 'null' literal")
        }
        decoder.decodeNull()
        return JsonNull
    }
}

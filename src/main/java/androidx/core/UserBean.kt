/*
 * Converts a response object holding ad settings, update flags, a token and nested app and user
 * info to and from kotlinx.serialization formats through a hand-written serializer. Encoding goes
 * from UserBeanSerializer.serialize to encode, which opens a structure and hands the field writing
 * to UserBean.write. Decoding happens in deserialize, which reads elements by index and then
 * builds the data class. Both directions rely on the element indices 0 to 8 fixed by the
 * descriptor. The defaults (1, 30, false, null) appear in the constructor, in write and in
 * deserialize, so changing one without the others makes omitted fields decode to values that
 * differ from what was encoded.
 */
package androidx.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The defaults declared here are repeated as literals in write and in deserialize, so any change
 * to a default must be made in all three places.
 */
@Serializable(with = UserBeanSerializer::class)
data class UserBean(
    val adStrategy: Int = 1,
    val appInfo: AppInfo? = null,
    val force: Boolean = false,
    val hasUpdate: Boolean = false,
    val reviewMode: Boolean = false,
    val token: String? = null,
    val updateUrl: String? = null,
    val userInfo: UserInfo? = null,
    val adDuration: Int = 30
) {
    companion object {
        // serializer() comes from the plugin and returns UserBeanSerializer.

        // Writes a field only when it differs from its default, unless the format asks for defaults.
        fun write(`self`: UserBean, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // For example, with a format that skips defaults (Json does unless encodeDefaults is
            // set), an adStrategy of 1 is left out of the output and an adStrategy of 2 is
            // written.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.adStrategy != 1) {
                output.encodeIntElement(serialDesc, 0, self.adStrategy)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.appInfo != null) {
                // If the format asks for defaults, a null appInfo is still written, as an explicit
                // null.
                output.encodeNullableSerializableElement(serialDesc, 1, AppInfo.serializer(), self.appInfo)
            }
            // False is the default for these booleans, so only true values are written unless the
            // format requests defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.force) {
                output.encodeBooleanElement(serialDesc, 2, self.force)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.hasUpdate) {
                output.encodeBooleanElement(serialDesc, 3, self.hasUpdate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.reviewMode) {
                output.encodeBooleanElement(serialDesc, 4, self.reviewMode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.token != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.token)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.updateUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.updateUrl)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.userInfo != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, UserInfo.serializer(), self.userInfo)
            }
            // An adDuration of 30 is left out, while 45 is written at index 8.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.adDuration != 30) {
                output.encodeIntElement(serialDesc, 8, self.adDuration)
            }
        }
    }
}

/**
 * GeneratedSerializer is internal serialization API, so the opt-in is needed for this object to
 * implement it.
 */
@OptIn(InternalSerializationApi::class)
object UserBeanSerializer : GeneratedSerializer<UserBean> {
    override fun serialize(encoder: Encoder, value: UserBean): Unit = encode(encoder, value)
    
    /**
     * The order of the elements fixes the indices that write and deserialize use. Every element is
     * marked optional, so input that lacks any of these fields is still accepted.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("http.bean.user.UserBean") {
        element("adStrategy", Int.serializer().descriptor, isOptional = true)
        element("appInfo", AppInfo.serializer().nullable.descriptor, isOptional = true)
        element("force", Boolean.serializer().descriptor, isOptional = true)
        element("hasUpdate", Boolean.serializer().descriptor, isOptional = true)
        element("reviewMode", Boolean.serializer().descriptor, isOptional = true)
        element("token", String.serializer().nullable.descriptor, isOptional = true)
        element("updateUrl", String.serializer().nullable.descriptor, isOptional = true)
        element("userInfo", UserInfo.serializer().nullable.descriptor, isOptional = true)
        element("adDuration", Int.serializer().descriptor, isOptional = true)
    }
    
    /**
     * The entries must follow the same order and nullability as the descriptor's elements, because
     * formats match children to elements by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), AppInfo.serializer().nullable, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, UserInfo.serializer().nullable, Int.serializer())
    }
    
    override fun deserialize(decoder: Decoder): UserBean {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        // Fields absent from the input keep the class defaults
        var adStrategy = 1
        var appInfo: AppInfo? = null
        var force = false
        var hasUpdate = false
        var reviewMode = false
        var token: String? = null
        var updateUrl: String? = null
        var userInfo: UserInfo? = null
        var adDuration = 30
        // Some decoders report that all elements arrive in descriptor order. In that case each one
        // is read straight by index and no index lookup is done.
        if (input.decodeSequentially()) {
            adStrategy = input.decodeIntElement(serialDesc, 0)
            // The current value, null here, is passed in as the previous value for the element
            // decode to start from.
            appInfo = input.decodeNullableSerializableElement(serialDesc, 1, AppInfo.serializer(), appInfo)
            force = input.decodeBooleanElement(serialDesc, 2)
            hasUpdate = input.decodeBooleanElement(serialDesc, 3)
            reviewMode = input.decodeBooleanElement(serialDesc, 4)
            token = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), token)
            updateUrl = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), updateUrl)
            userInfo = input.decodeNullableSerializableElement(serialDesc, 7, UserInfo.serializer(), userInfo)
            adDuration = input.decodeIntElement(serialDesc, 8)
        } else {
            var loop = true
            while (loop) {
                // This returns the index of the next field found in the input, or DECODE_DONE at
                // the end. If a key appears twice, the later value overwrites the earlier one.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        adStrategy = input.decodeIntElement(serialDesc, 0)
                    }
                    1 -> {
                        appInfo = input.decodeNullableSerializableElement(serialDesc, 1, AppInfo.serializer(), appInfo)
                    }
                    2 -> {
                        force = input.decodeBooleanElement(serialDesc, 2)
                    }
                    3 -> {
                        hasUpdate = input.decodeBooleanElement(serialDesc, 3)
                    }
                    4 -> {
                        reviewMode = input.decodeBooleanElement(serialDesc, 4)
                    }
                    5 -> {
                        token = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), token)
                    }
                    6 -> {
                        updateUrl = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), updateUrl)
                    }
                    7 -> {
                        userInfo = input.decodeNullableSerializableElement(serialDesc, 7, UserInfo.serializer(), userInfo)
                    }
                    8 -> {
                        adDuration = input.decodeIntElement(serialDesc, 8)
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // This closes the structure opened by beginStructure, which gives the format the point at
        // which to finish reading it.
        input.endStructure(serialDesc)
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return UserBean(adStrategy, appInfo, force, hasUpdate, reviewMode, token, updateUrl, userInfo, adDuration)
    }
    
    /**
     * The structure opened here is closed only after write has emitted every field it chose to
     * encode.
     */
    fun encode(encoder: Encoder, value: UserBean) {
        val serialDesc = this.descriptor
        val out = encoder.beginStructure(serialDesc)
        UserBean.write(value, out, serialDesc)
        out.endStructure(serialDesc)
    }
}

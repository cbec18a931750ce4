/*
 * Defines a lucky-draw reward record and a hand-written kotlinx.serialization serializer that
 * keeps each field's default when the field is absent from the input. Decoding runs through
 * LuckyDrawRewardSerializer.deserialize, which reads elements into locals and sets one bit per
 * element read in seen1. It then hands everything to the secondary constructor, which swaps unread
 * values for defaults. Encoding opens a structure, lets the companion write emit the fields, and
 * closes it. Element indexes 0 to 4 must keep the same order in the descriptor, childSerializers,
 * deserialize, write and the seen1 bits.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package androidx.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Points kotlinx.serialization at the serializer object below, so every lookup of this class's
 * serializer resolves to it.
 */
@Serializable(with = LuckyDrawReward.LuckyDrawRewardSerializer::class)
data class LuckyDrawReward(
    val assetsVO: UserAssetsVO? = null,
    val physicalStrengthInfo: PhysicalStrengthInfo? = null,
    val id: Int = -1,
    val rewardNum: String? = null,
    val todayNum: Int = -1
) {

    // 反序列化用构造函数：seen1 中未置位的字段取默认值
    constructor(
        seen1: Int,
        assetsVO: UserAssetsVO?,
        physicalStrengthInfo: PhysicalStrengthInfo?,
        id: Int,
        rewardNum: String?,
        todayNum: Int,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) null else assetsVO,
        if ((seen1 and 2) == 0) null else physicalStrengthInfo,
        if ((seen1 and 4) == 0) -1 else id,
        if ((seen1 and 8) == 0) null else rewardNum,
        if ((seen1 and 0x10) == 0) -1 else todayNum
    ) {
        // All five elements are added as optional in the descriptor, so the required-field mask
        // passed here is 0.
        if ((seen1 and 0) != 0) {
            throwMissingFieldException(seen1, 0, LuckyDrawRewardSerializer.descriptor)
        }
    }

    object LuckyDrawRewardSerializer : GeneratedSerializer<LuckyDrawReward> {
        /**
         * Every element is added with isOptional set to true, so input may leave out any of them
         * without failing.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "http.bean.lucky.LuckyDrawReward",
                this,
                5
            ).apply {
                addElement("assetsVO", true)
                addElement("physicalStrengthInfo", true)
                addElement("id", true)
                addElement("rewardNum", true)
                addElement("todayNum", true)
            }

        /**
         * Listed in element index order; the two Int fields use the non-null Int serializer, while
         * the object and String fields are wrapped as nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            UserAssetsVO.serializer().nullable,
            PhysicalStrengthInfo.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer(),
        )

        override fun deserialize(decoder: Decoder): LuckyDrawReward {
            val desc = descriptor
            val input = decoder.beginStructure(desc)

            // Bit n of seen1 means element n was read. If the input holds only id and rewardNum,
            // seen1 ends as 0b1100 = 12, and the constructor fills assetsVO and
            // physicalStrengthInfo with null and todayNum with -1.
            var seen1: Int
            val assetsVO: UserAssetsVO?
            val physicalStrengthInfo: PhysicalStrengthInfo?
            val id: Int
            val rewardNum: String?
            val todayNum: Int

            // When the decoder promises every element in index order, each field is read directly
            // without asking for element indexes.
            if (input.decodeSequentially()) {
                // 顺序解码：按顺序一次读取全部字段
                assetsVO = input.decodeNullableSerializableElement(desc, 0, UserAssetsVO.serializer(), null)
                physicalStrengthInfo = input.decodeNullableSerializableElement(
                    desc,
                    1,
                    PhysicalStrengthInfo.serializer(),
                    null
                )
                id = input.decodeIntElement(desc, 2)
                rewardNum = input.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
                todayNum = input.decodeIntElement(desc, 4)
                // All five elements were read, so all five bits are set (31).
                seen1 = 0b11111
            } else {
                var index: Int
                var loop = true

                // 临时变量：初始化默认值
                var aVo: UserAssetsVO? = null
                var pInfo: PhysicalStrengthInfo? = null
                // These placeholders start at 0, not -1; if id or todayNum never arrives its bit
                // stays clear and the constructor replaces the 0 with -1.
                var retId = 0
                var rNum: String? = null
                var tNum = 0
                seen1 = 0

                while (loop) {
                    // Returns the next element index found in the input, in whatever order the
                    // input holds them, or -1 once no elements remain; any index outside 0..4
                    // throws UnknownFieldException.
                    index = input.decodeElementIndex(desc)
                    when (index) {
                        -1 -> loop = false
                        0 -> {
                            // The current value is passed as the previous value; a repeated index
                            // just sets the same bit again.
                            aVo = input.decodeNullableSerializableElement(desc, 0, UserAssetsVO.serializer(), aVo)
                            seen1 = seen1 or 0b1
                        }

                        1 -> {
                            pInfo = input.decodeNullableSerializableElement(
                                desc,
                                1,
                                PhysicalStrengthInfo.serializer(),
                                pInfo
                            )
                            seen1 = seen1 or 0b10
                        }

                        2 -> {
                            retId = input.decodeIntElement(desc, 2)
                            seen1 = seen1 or 0b100
                        }

                        3 -> {
                            rNum = input.decodeNullableSerializableElement(desc, 3, String.serializer(), rNum)
                            seen1 = seen1 or 0b1000
                        }

                        4 -> {
                            tNum = input.decodeIntElement(desc, 4)
                            seen1 = seen1 or 0b10000
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }

                // 赋值给最终变量
                assetsVO = aVo
                physicalStrengthInfo = pInfo
                id = retId
                rewardNum = rNum
                todayNum = tNum
            }

            // Closes the structure opened by beginStructure before the object is built from the
            // collected values.
            input.endStructure(desc)

            // seen1 的位掩码标记哪些字段已被读取
            return LuckyDrawReward(
                seen1,
                assetsVO,
                physicalStrengthInfo,
                id,
                rewardNum,
                todayNum,
                null
            )
        }

        /**
         * Field output is delegated to the companion write between beginStructure and endStructure
         * on the same descriptor.
         */
        override fun serialize(encoder: Encoder, value: LuckyDrawReward) {
            val desc: SerialDescriptor = LuckyDrawRewardSerializer.descriptor
            val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
            LuckyDrawReward.write(value, compositeEncoder, desc)
            compositeEncoder.endStructure(desc)
        }

    }


    // The plugin generates serializer(), which returns LuckyDrawRewardSerializer.
    companion object {

        // 只写出非默认值的字段，除非编码器要求写出默认值
        @JvmStatic
        fun write(self: LuckyDrawReward, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Object fields that are null are written only when the encoder asks for default
            // elements.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0
                ) || self.assetsVO != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                0,
                UserAssetsVO.serializer(),
                self.assetsVO
            )
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1
                ) || self.physicalStrengthInfo != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                1,
                PhysicalStrengthInfo.serializer(),
                self.physicalStrengthInfo
            )
            // If shouldEncodeElementDefault is false, a reward with id -1 and todayNum 3 omits
            // element 2 but writes element 4; decoding that output leaves bit 0b100 clear, so id
            // comes back as -1.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    2
                ) || self.id != -1
            ) output.encodeIntElement(
                serialDesc,
                2,
                self.id
            )
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    3
                ) || self.rewardNum != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                3,
                String.serializer(),
                self.rewardNum
            )
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    4
                ) || self.todayNum != -1
            ) output.encodeIntElement(
                serialDesc,
                4,
                self.todayNum
            )

        }
    }


}

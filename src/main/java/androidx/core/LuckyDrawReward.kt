package androidx.core

/**
 * Fields left out of the input keep these defaults (null or -1). write() omits fields that still
 * hold them, so a round trip keeps -1 rather than turning it into 0.
 */
@Serializable
data class LuckyDrawReward(
    val assetsVO: UserAssets? = null,
    val physicalStrengthInfo: PhysicalStrengthInfo? = null,
    val id: Int = -1,
    val rewardNum: String? = null,
    val todayNum: Int = -1
) {

    // 反序列化用构造函数：seen1 中未置位的字段取默认值
    constructor(
        seen1: Int,
        assetsVO: UserAssets?,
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
        // The required-field mask is 0 because every element is registered as optional, so this
        // never reports a missing field.
        if ((seen1 and 0) != 0) {
            PluginExceptions.throwMissingFieldException(seen1, 0, LuckyDrawRewardSerializer.descriptor)
        }
    }

    object LuckyDrawRewardSerializer : GeneratedSerializer<LuckyDrawReward> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "http.bean.lucky.LuckyDrawReward",
                this,
                5
            ).apply {
                // Element order fixes the indexes 0..4 used by decode, encode and the seen1 bits
                // 1, 2, 4, 8, 0x10. Reordering these means updating all of them together.
                addElement("assetsVO", true)
                addElement("physicalStrengthInfo", true)
                addElement("id", true)
                addElement("rewardNum", true)
                addElement("todayNum", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            BuiltinSerializers.nullable(UserAssets.UserAssetsSerializer),
            BuiltinSerializers.nullable(PhysicalStrengthInfo.PhysicalStrengthInfoSerializer),
            IntSerializer,
            BuiltinSerializers.nullable(StringSerializer),
            IntSerializer,
        )

        override fun deserialize(decoder: Decoder2): LuckyDrawReward {
            val desc = descriptor
            val input = decoder.beginStructure(desc)

            var seen1: Int
            val assetsVO: UserAssets?
            val physicalStrengthInfo: PhysicalStrengthInfo?
            val id: Int
            val rewardNum: String?
            val todayNum: Int

            if (input.decodeSequentially()) {
                // 顺序解码：按顺序一次读取全部字段
                assetsVO = input.decodeNullableSerializableElement(desc, 0, UserAssets.UserAssetsSerializer, null)
                physicalStrengthInfo = input.decodeNullableSerializableElement(
                    desc,
                    1,
                    PhysicalStrengthInfo.PhysicalStrengthInfoSerializer,
                    null
                )
                id = input.decodeIntElement(desc, 2)
                rewardNum = input.decodeNullableSerializableElement(desc, 3, StringSerializer, null)
                todayNum = input.decodeIntElement(desc, 4)
                // Sequential mode reads all five elements, so every bit is set (0b11111 = 31) and
                // the constructor keeps each decoded value.
                seen1 = 0b11111
            } else {
                var index: Int
                var loop = true

                // 临时变量：初始化默认值
                var aVo: UserAssets? = null
                var pInfo: PhysicalStrengthInfo? = null
                // The 0 placeholders for id and todayNum are replaced by -1 in the constructor
                // when their bit stays unset. For example, input without "id" yields id = -1.
                var retId = 0
                var rNum: String? = null
                var tNum = 0
                seen1 = 0

                while (loop) {
                    index = input.decodeElementIndex(desc)
                    when (index) {
                        -1 -> loop = false
                        0 -> {
                            // Passing the previous value lets a repeated key replace or merge into
                            // what was already read instead of starting over.
                            aVo = input.decodeNullableSerializableElement(desc, 0, UserAssets.UserAssetsSerializer, aVo)
                            seen1 = seen1 or 0b1
                        }

                        1 -> {
                            pInfo = input.decodeNullableSerializableElement(
                                desc,
                                1,
                                PhysicalStrengthInfo.PhysicalStrengthInfoSerializer,
                                pInfo
                            )
                            seen1 = seen1 or 0b10
                        }

                        2 -> {
                            retId = input.decodeIntElement(desc, 2)
                            seen1 = seen1 or 0b100
                        }

                        3 -> {
                            rNum = input.decodeNullableSerializableElement(desc, 3, StringSerializer, rNum)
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

            // The structure is closed only after every element is read, in both decoding modes.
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

        override fun serialize(encoder: Encoder, value: LuckyDrawReward) {
            val desc: SerialDescriptor = LuckyDrawRewardSerializer.descriptor
            val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
            LuckyDrawReward.write(value, compositeEncoder, desc)
            compositeEncoder.endStructure(desc)
        }

    }


    companion object {

        fun serializer(): KSerializer<LuckyDrawReward> = LuckyDrawRewardSerializer

        // 只写出非默认值的字段，除非编码器要求写出默认值
        @JvmStatic
        fun write(self: LuckyDrawReward, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each field is written only when the encoder asks for defaults or the value differs
            // from its default. On decode, the unset seen1 bit restores the default.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0
                ) || self.assetsVO != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                0,
                UserAssets.UserAssetsSerializer,
                self.assetsVO
            )
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1
                ) || self.physicalStrengthInfo != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                1,
                PhysicalStrengthInfo.PhysicalStrengthInfoSerializer,
                self.physicalStrengthInfo
            )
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
                StringSerializer,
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

/*
 * Holds four nullable Int values and a nullable list of PuzzleInfo, and converts them to and from
 * any kotlinx.serialization format through a hand-written GeneratedSerializer. Encoding runs
 * serialize, then serializeValue, then the companion's write, which emits each element between
 * beginStructure and endStructure. Decoding runs deserialize, which gathers the values and a
 * presence bitmask, then the synthetic constructor, which turns every element whose bit is unset
 * into null. The shared serializers array gives the list serializer at index 4 to write,
 * childSerializers and deserialize, so element indices must match the descriptor's addElement
 * order. Every element is nullable and optional, so an empty structure decodes to an all-null
 * instance.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package androidx.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Every property defaults to null, which matches the optional flag true given to each element in
 * the descriptor, so any of them may be absent from the input.
 */
@Serializable(with = PuzzleListBean.PuzzleListBeanSerializer::class)
data class PuzzleListBean(
    val curLevel: Int? = null,
    val prePage: Int? = null,
    val curPage: Int? = null,
    val nextPage: Int? = null,
    val levelPage: List<PuzzleInfo>? = null
) {

    // Bit i of seen1 is set when element i was present in the decoded input.
    constructor(
        seen1: Int,
        curLevel: Int?,
        prePage: Int?,
        curPage: Int?,
        nextPage: Int?,
        levelPage: List<PuzzleInfo>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if (seen1 and 1 == 0) null else curLevel,
        if (seen1 and 2 == 0) null else prePage,
        if (seen1 and 4 == 0) null else curPage,
        if (seen1 and 8 == 0) null else nextPage,
        if (seen1 and 16 == 0) null else levelPage
    ) {
        if (seen1 and 0 != 0) {
            throwMissingFieldException(seen1, 0, PuzzleListBeanSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Indexed by element index. The four Int elements have null entries because they use
         * Int.serializer() inline, and only index 4 needs a composed serializer: a list of
         * PuzzleInfo.
         */
        @JvmStatic
        private val serializers =
            arrayOf<KSerializer<*>?>(
                null, null,
                null, null,
                ListSerializer(PuzzleInfo.serializer())
            )

        // The class is annotated with its own serializer, so the plugin's serializer() returns
        // PuzzleListBeanSerializer.

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun write(
            self: PuzzleListBean,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            val f = serializers

            // An element is written only when the format asks for defaults or the value differs
            // from its default null. For example, with curLevel null and defaults omitted, element
            // 0 is skipped; on decode its bit stays clear, so curLevel comes back null.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0
                ) || self.curLevel != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                0,
                Int.serializer(),
                self.curLevel
            )

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1
                ) || self.prePage != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                1,
                Int.serializer(),
                self.prePage
            )

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    2
                ) || self.curPage != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                2,
                Int.serializer(),
                self.curPage
            )

            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    3
                ) || self.nextPage != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                3,
                Int.serializer(),
                self.nextPage
            )

            // The unchecked cast holds because index 4 of serializers is
            // ListSerializer(PuzzleInfo.serializer()). Nullability of the whole list is handled by
            // encodeNullableSerializableElement, not by the element serializer.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    4
                ) || self.levelPage != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                4,
                f[4] as KSerializer<List<PuzzleInfo>>,
                self.levelPage
            )
        }
    }

    object PuzzleListBeanSerializer :
        GeneratedSerializer<PuzzleListBean> {
        /**
         * Element names and their order fix indices 0 to 4, which write, childSerializers and
         * deserialize all rely on. The count 5 must equal the number of addElement calls. The true
         * flag marks each element optional.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("http.bean.game.PuzzleListBean", this, 5).apply {
                addElement(
                    "curLevel",
                    true
                )
                addElement(
                    "prePage",
                    true
                )
                addElement(
                    "curPage",
                    true
                )
                addElement(
                    "nextPage",
                    true
                )
                addElement(
                    "levelPage",
                    true
                )
            }

        override fun serialize(
            encoder: Encoder,
            value: PuzzleListBean
        ) {
            // Delegates so that the structure handling lives in one place, serializeValue.
            serializeValue(encoder, value)
        }

        /**
         * Each child serializer is wrapped in nullable because every property is nullable. Formats
         * can read this array to learn element types without decoding.
         */
        @Suppress("UNCHECKED_CAST")
        override fun childSerializers(): Array<KSerializer<*>> {
            val f = PuzzleListBean.serializers
            return arrayOf(
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                (f[4] as KSerializer<List<PuzzleInfo>>).nullable
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PuzzleListBean {
            val desc = descriptor
            // Opens the structure, which must be closed by endStructure after all elements are
            // read, or the decoder may reject the input.
            val input: CompositeDecoder = decoder.beginStructure(desc)
            val f = PuzzleListBean.serializers

            var curLevel: Int? = null
            var prePage: Int? = null
            var curPage: Int? = null
            var nextPage: Int? = null
            var levelPage: List<PuzzleInfo>? = null
            var mask: Int
            // A format returns true here only when it supplies every element once in declaration
            // order. Each element is then read directly by index, and the mask is set to 31,
            // binary 11111, marking all five as present.
            if (input.decodeSequentially()) {
                curLevel = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), null)
                prePage = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), null)
                curPage = input.decodeNullableSerializableElement(desc, 2, Int.serializer(), null)
                nextPage = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), null)
                levelPage = input.decodeNullableSerializableElement(
                    desc,
                    4,
                    f[4] as KSerializer<List<PuzzleInfo>>,
                    null
                )
                mask = 31
            } else {
                // Otherwise the format reports element indices in any order, possibly skipping
                // some, until DECODE_DONE ends the loop.
                var proceed = true
                mask = 0
                while (proceed) {
                    when (val index = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> {
                            proceed = false
                        }

                        0 -> {
                            curLevel = input.decodeNullableSerializableElement(
                                desc,
                                0,
                                Int.serializer(),
                                curLevel
                            )
                            // Bits 0x1 through 0x10 mirror the seen1 checks in the synthetic
                            // constructor. For example, input holding only curPage and levelPage
                            // leaves the mask at 0x4 or 0x10, which is 20, so the other three
                            // properties become null.
                            mask = mask or 0x1
                        }

                        1 -> {
                            prePage = input.decodeNullableSerializableElement(
                                desc,
                                1,
                                Int.serializer(),
                                prePage
                            )
                            mask = mask or 0x2
                        }

                        2 -> {
                            curPage = input.decodeNullableSerializableElement(
                                desc,
                                2,
                                Int.serializer(),
                                curPage
                            )
                            mask = mask or 0x4
                        }

                        3 -> {
                            nextPage = input.decodeNullableSerializableElement(
                                desc,
                                3,
                                Int.serializer(),
                                nextPage
                            )
                            mask = mask or 0x8
                        }

                        4 -> {
                            levelPage = input.decodeNullableSerializableElement(
                                desc,
                                4,
                                f[4] as KSerializer<List<PuzzleInfo>>,
                                levelPage
                            )
                            mask = mask or 0x10
                        }

                        else -> {
                            // Any index the descriptor does not define stops decoding with
                            // UnknownFieldException.
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }

            // Closes the structure that was opened by beginStructure.
            input.endStructure(desc)
            // The mask decides which decoded values the constructor keeps. The null argument only
            // selects the synthetic constructor overload.
            return PuzzleListBean(mask, curLevel, prePage, curPage, nextPage, levelPage, null)
        }

        /**
         * Opens the structure, lets the companion write the elements against the same descriptor,
         * then closes it. Both serialize and any direct caller share this path.
         */
        fun serializeValue(encoder: Encoder, value: PuzzleListBean) {
            val desc = descriptor
            val output: CompositeEncoder = encoder.beginStructure(desc)
            PuzzleListBean.write(value, output, desc)
            output.endStructure(desc)
        }
    }

}

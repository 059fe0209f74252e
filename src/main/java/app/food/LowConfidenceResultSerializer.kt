/*
 * Converts LowConfidenceResult to and from any kotlinx.serialization format by hand, as four
 * nullable elements: foodName, confidence, reason and message. The file-level suppressions and
 * opt-in give access to the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types. The descriptor fixes each element's name and index.
 * serialize writes indices 0 to 3 in order, deserialize accepts them in whatever order the decoder
 * reports, and childSerializers lists the element serializers at the same positions, so a change
 * in one of these places must be mirrored in the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.food

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LowConfidenceResultSerializer : GeneratedSerializer<LowConfidenceResult> {
    /**
     * Formats see this serial name as the type name. The 4 is the element count and must equal the
     * number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixtevel.android.food.LowConfidenceResult",
        this,
        4
    ).apply {
        // The order of these calls assigns indices 0 to 3, which serialize, deserialize,
        // childSerializers and the constructor call all hard-code.
        addElement("foodName", false)
        addElement("confidence", false)
        addElement("reason", false)
        addElement("message", false)
    }

    override fun serialize(encoder: Encoder, value: LowConfidenceResult) {
        val descriptor = descriptor
        // Every element is written through the CompositeEncoder returned here, and endStructure
        // must close it afterwards. Null properties go to the nullable element encoder unchanged.
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.foodName
        )
        encoder.encodeNullableSerializableElement(
            descriptor,
            1,
            Double.serializer(),
            value.confidence
        )
        encoder.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.reason
        )
        encoder.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.message
        )
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position equals element index, so reordering the descriptor elements means
        // reordering this array too.
        return arrayOf(
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): LowConfidenceResult {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Each slot starts at null and stays null unless its index is reported before the decoder
        // signals the end.
        var result0: String? = null
        var result1: Double? = null
        var result2: String? = null
        var result3: String? = null
        var bitMask = 0
        var decode = true

        while (decode) {
            // For example, input with confidence written before foodName yields index 1, then 0,
            // then -1. That fills result1 and then result0 and ends the loop. Any index outside 0
            // to 3 raises UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    result0 = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        result0
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    result1 = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Double.serializer(),
                        result1
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    result2 = decoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        result2
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    result3 = decoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        result3
                    )
                    bitMask = bitMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // Arguments are positional and follow element indices 0 to 3.
        return LowConfidenceResult(
            result0,
            result1,
            result2,
            result3
        )
    }
}

/*
 * Serializes RecognizeRequest, a structure with a required fileId and an optional mode that
 * defaults to "fast". The suppression at the top allows use of the library's internal descriptor
 * class and missing-field helper. serialize, deserialize and childSerializers all rely on the same
 * indices, 0 for fileId and 1 for mode, so reordering one without the others breaks decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RecognizeRequestSerializer : GeneratedSerializer<RecognizeRequest> {
    /**
     * The descriptor marks mode as optional (true) and fileId as required. Element order here
     * fixes the indices used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixtevel.android.food.RecognizeRequest", RecognizeRequestSerializer, 2).apply {
        addElement("fileId", false)
        addElement("mode", true)
    }

    override fun serialize(encoder: Encoder, value: RecognizeRequest) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.fileId)

        // "mode" is skipped when it still holds its default
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.mode != "fast") {
            composite.encodeStringElement(descriptor, 1, value.mode)
        }

        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): RecognizeRequest {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var fileId: String? = null
        var mode: String? = null
        var reading = true
        // seen is a bitmask of decoded fields, bit 1 for fileId and bit 2 for mode. Input with
        // only fileId leaves seen at 1.
        var seen = 0

        while (reading) {
            // The loop ends on -1, the decoder's done marker. Any other negative index, and any
            // index above 1, throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                in 0..0x7fffffff -> when (index) {
                    0 -> {
                        fileId = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        mode = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
                -1 -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "fileId" is required
        if ((seen and 1) != 1) {
            // Passes the bitmask and the required mask 1 so the exception can name fileId as
            // missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // fileId!! cannot fail because bit 1 was checked above. A missing mode becomes "fast", the
        // same value serialize leaves out.
        return RecognizeRequest(fileId!!, mode ?: "fast")
    }
}

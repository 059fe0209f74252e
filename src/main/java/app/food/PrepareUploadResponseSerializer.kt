/*
 * Converts a PrepareUploadResponse to and from any kotlinx.serialization format as a structure of
 * eight elements: seven strings and a string-to-string headers map. The descriptor, the index
 * branches in deserialize, the write order in serialize and childSerializers all use the same
 * element indexes 0 to 7, so a change to one must be made in all four. deserialize accepts
 * elements in whatever order the decoder yields them, marks each in a bitmask, and builds the
 * object only when all eight were read. The headers serializer always comes from
 * PrepareUploadResponse.serializers at index 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PrepareUploadResponseSerializer : GeneratedSerializer<PrepareUploadResponse> {
    /**
     * The serial name is this fixed string rather than one taken from the class, so moving or
     * renaming the class leaves names written by formats that record them unchanged.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixtevel.android.food.PrepareUploadResponse") {
            element<String>("bucket")
            element<String>("region")
            element<String>("objectKey")
            element<String>("uploadUrl")
            // Element 4 takes its descriptor from the same serializer used to read and write
            // headers, so the map's key and value kinds stay consistent.
            element("headers", PrepareUploadResponse.serializers[4].descriptor)
            element<String>("expiresAt")
            element<String>("fileId")
            element<String>("uploadToken")
        }

    override fun deserialize(decoder: Decoder): PrepareUploadResponse {
        val composite = decoder.beginStructure(descriptor)
        val serializers = PrepareUploadResponse.serializers
        var bucket: String? = null
        var region: String? = null
        var objectKey: String? = null
        var uploadUrl: String? = null
        var headers: Map<String, String>? = null
        var expiresAt: String? = null
        var fileId: String? = null
        var uploadToken: String? = null
        // Bit i is set when element i is read; reading only bucket and headers, for example, gives
        // 0x1 or 0x10 = 0x11.
        var seen = 0
        var reading = true
        while (reading) {
            // The decoder reports element indexes in input order, not descriptor order;
            // DECODE_DONE ends the loop and any index outside 0 to 7 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    bucket = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    region = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    objectKey = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    uploadUrl = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // A repeated headers key hands the earlier map in as the previous value, while
                    // a repeated string element simply overwrites the earlier one.
                    headers = composite.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Map<String, String>>, headers)
                    seen = seen or 0x10
                }
                5 -> {
                    expiresAt = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    fileId = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    uploadToken = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the completeness check, so a missing field is reported
        // only after all input for this object has been consumed.
        composite.endStructure(descriptor)
        // Every one of the eight fields is required.
        if (seen != 0xFF) throwMissingFieldException(seen, 0xFF, descriptor)
        // The non-null assertions cannot fail here: each bit is set only after its variable is
        // assigned, and the mask check has already thrown if any bit is missing, such as 0x7F when
        // uploadToken is absent.
        return PrepareUploadResponse(
            bucket!!,
            region!!,
            objectKey!!,
            uploadUrl!!,
            headers!!,
            expiresAt!!,
            fileId!!,
            uploadToken!!
        )
    }

    /**
     * All eight elements are always written in index order; no field is optional or skipped.
     */
    override fun serialize(encoder: Encoder, value: PrepareUploadResponse) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = PrepareUploadResponse.serializers
        composite.encodeStringElement(descriptor, 0, value.bucket)
        composite.encodeStringElement(descriptor, 1, value.region)
        composite.encodeStringElement(descriptor, 2, value.objectKey)
        composite.encodeStringElement(descriptor, 3, value.uploadUrl)
        composite.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Map<String, String>>, value.headers)
        composite.encodeStringElement(descriptor, 5, value.expiresAt)
        composite.encodeStringElement(descriptor, 6, value.fileId)
        composite.encodeStringElement(descriptor, 7, value.uploadToken)
        composite.endStructure(descriptor)
    }

    /**
     * Returns serializers in descriptor index order, which formats use to look up each element's
     * serializer by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val headers = PrepareUploadResponse.serializers[4]
        val string = String.serializer()
        return arrayOf(
            string,
            string,
            string,
            string,
            headers,
            string,
            string,
            string
        )
    }
}

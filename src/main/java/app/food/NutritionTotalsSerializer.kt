/*
 * Converts NutritionTotals to and from any kotlinx.serialization format as a structure of four
 * optional Double elements, kcal, protein, fat and carbs, at indexes 0 to 3. serialize writes each
 * element only when it is nonzero or when the format asks for defaults. deserialize reads whatever
 * elements the decoder reports, in any order, and records each one as a bit in a mask. It then
 * passes that mask and the four values to the NutritionTotals constructor. The descriptor's
 * element order, the indexes used in both methods and the order of childSerializers must stay the
 * same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object NutritionTotalsSerializer : GeneratedSerializer<NutritionTotals> {
    /**
     * All four elements are added with the optional flag true, so a decoder accepts input that
     * lacks any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixtevel.android.food.NutritionTotals",
        this,
        4
    ).apply {
        // An element's index is its position in this addElement sequence, so kcal is 0 and carbs
        // is 3.
        addElement("kcal", true)
        addElement("protein", true)
        addElement("fat", true)
        addElement("carbs", true)
    }

    override fun serialize(encoder: Encoder, value: NutritionTotals) {
        val output = encoder.beginStructure(descriptor)
        // Values equal to 0.0 are skipped unless the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.kcal.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 0, value.kcal)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.protein.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 1, value.protein)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.fat.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 2, value.fat)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.carbs.compareTo(0.0) != 0) output.encodeDoubleElement(descriptor, 3, value.carbs)
        // endStructure has to come after every element write so the format can close the
        // structure.
        output.endStructure(descriptor)
    }

    /**
     * Entry i is the serializer for element i, and all four elements are Double.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): NutritionTotals {
        val input = decoder.beginStructure(descriptor)
        // Bit set of the element indexes that were read
        var seenIndexes = 0
        // These 0.0 starting values are the result for absent elements, which matches what
        // serialize leaves out. Input holding only kcal = 120 gives kcal 120, all others 0.0, and
        // a mask of 1.
        var kcal = 0.0
        var protein = 0.0
        var fat = 0.0
        var carbs = 0.0
        var running = true
        while (running) {
            // -1 is the decoder's end-of-structure signal. If a key repeats, its later value
            // overwrites the earlier one and the bit simply stays set.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    kcal = input.decodeDoubleElement(descriptor, 0)
                    seenIndexes = seenIndexes or (1 shl 0)
                }
                1 -> {
                    protein = input.decodeDoubleElement(descriptor, 1)
                    seenIndexes = seenIndexes or (1 shl 1)
                }
                2 -> {
                    fat = input.decodeDoubleElement(descriptor, 2)
                    seenIndexes = seenIndexes or (1 shl 2)
                }
                3 -> {
                    carbs = input.decodeDoubleElement(descriptor, 3)
                    seenIndexes = seenIndexes or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop has consumed every element.
        input.endStructure(descriptor)
        // The mask goes first. For example, reading only protein and carbs gives bits 1 and 3, so
        // the mask is 0b1010 = 10.
        return NutritionTotals(seenIndexes, kcal, protein, fat, carbs)
    }
}

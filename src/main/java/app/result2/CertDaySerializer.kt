/*
 * Converts CertDay to and from a two-element structure for kotlinx.serialization: a date string at
 * index 0 and an isCertified boolean at index 1. The descriptor declares both elements as
 * required, and childSerializers lists matching serializers in the same index order. Decoding
 * reads the elements in whatever order the format supplies them and records which ones arrived.
 * Encoding writes both elements in index order. The file-level suppression lets this object use
 * the library's internal descriptor and missing-field helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.result2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object CertDaySerializer : GeneratedSerializer<CertDay> {
    /**
     * Both elements are added with optional set to false, so each one must be present when
     * decoding. The indices 0 and 1 fixed here are the ones used by every other method.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.domain.model.CertDay", this, 2).apply {
            addElement("date", false)
            addElement("isCertified", false)
        }

    /**
     * Serializers in element-index order: String for date at 0 and Boolean for isCertified at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): CertDay {
        // Bit i of bitMask is set once element i has been read.
        var bitMask = 0
        var date: String? = null
        // The false default is never used on its own, because the missing-field check still
        // requires the element to appear.
        var isCertified = false

        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var isContinue = true
        // Elements may arrive in any order. The loop ends when decodeElementIndex returns -1,
        // which kotlinx.serialization uses to signal that no elements remain.
        while (isContinue) {
            val index = dec.decodeElementIndex(desc)
            when (index) {
                0 -> {
                    date = dec.decodeStringElement(desc,  index)
                    // Example: input holding only date leaves bitMask at 0b01, which fails the
                    // check that follows endStructure.
                    bitMask = bitMask or (1 shl index)
                }
                1 -> {
                    isCertified = dec.decodeBooleanElement(desc,  index)
                    bitMask = bitMask or (1 shl index)
                }
                -1 -> isContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // If either field is absent, this hands the mask and the expected 0b11 to
        // throwMissingFieldException; date!! below relies on that check.
        if (0b11 != (bitMask and 0b11)) throwMissingFieldException(bitMask, 0b11, desc)

        return CertDay(
            date = date!!,
            isCertified = isCertified
        )
    }

    override fun serialize(encoder: Encoder, value: CertDay) {
        val desc = descriptor
        // Writes date at index 0 and then isCertified at index 1, matching the descriptor.
        val enc: CompositeEncoder = encoder.beginStructure(desc)
        val enc1 = enc
        val index1 = 1
        enc1.encodeStringElement(desc, 0, value.date)
        enc1.encodeBooleanElement(desc, index1, value.isCertified)
        enc.endStructure(desc)
    }

    /**
     * CertDay has no type parameters, so no serializers are supplied here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}

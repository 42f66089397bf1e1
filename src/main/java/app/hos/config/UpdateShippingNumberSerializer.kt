/*
 * Serializer for UpdateShippingNumber whose one required element, shippingNumber, is a list of
 * strings handled by the shared list serializer in UpdateShippingNumber.serializers. Decoding
 * loops over element indices until the decoder is done and sets a mask bit when the list is read.
 * It then throws if the list was never seen and builds the object from it. Encoding writes the
 * list back at element index 0 with the same shared serializer.
 */
package app.hos.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object UpdateShippingNumberSerializer : GeneratedSerializer<UpdateShippingNumber> {

    override val descriptor: SerialDescriptor

    /**
     * The element descriptor is taken from the shared list serializer, so descriptor and decoding
     * stay in step if that serializer changes.
     */
    init {
        val serialClassDesc =
            buildClassSerialDescriptor("com.peldano.shared.data.graphql.MutationShippingNumber.UpdateShippingNumber") {
                element("shippingNumber", UpdateShippingNumber.serializers[0].descriptor, isOptional = false)
            }
        descriptor = serialClassDesc
    }

    /**
     * Reuses serializers[0], the same instance the descriptor and both directions use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UpdateShippingNumber.serializers[0],
        )

    override fun deserialize(decoder: Decoder): UpdateShippingNumber {
        var isDecodingDone = false
        // Bit 0 records that shippingNumber was decoded; the mask ends as 1 when present and 0
        // when absent.
        var index = 0

        var shippingNumber: List<String>? = null

        decoder.decodeStructure(descriptor) {
            while (!isDecodingDone) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current shippingNumber is passed as the previous value, null on the
                        // first read, so a decoder able to merge can build on it.
                        shippingNumber = decodeSerializableElement(descriptor, 0, UpdateShippingNumber.serializers[0], shippingNumber)
                        index = index or 0b00000001
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        isDecodingDone = true
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }

        // The field is required
        if ((index and 0b00000001) != 0b00000001) {
            // Thrown for input that ends without shippingNumber; {} leaves the mask at 0.
            throw MissingFieldException("shippingNumber", descriptor.serialName)
        }

        // The mask check proves shippingNumber was assigned, so !! does not throw; an empty array
        // decodes to an empty list, not null.
        return UpdateShippingNumber(
            shippingNumber = shippingNumber!!,
        )
    }

    /**
     * Always writes the list, which deserialize requires to be present.
     */
    override fun serialize(encoder: Encoder, value: UpdateShippingNumber) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, UpdateShippingNumber.serializers[0], value.shippingNumber)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}

/*
 * Converts UpdateShippingNumberData to and from a structure with one required element,
 * updateShippingNumber, whose contents UpdateShippingNumberSerializer handles. Decoding records
 * element 0 in seen, checks that flag after endStructure, and only then unwraps the value.
 * Encoding writes that one element between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MutationShippingNumberDataSerializer : GeneratedSerializer<UpdateShippingNumberData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.MutationShippingNumber.Data", this, 1).apply {
            addElement("updateShippingNumber", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor reads its child descriptors from this array, so it must list
        // UpdateShippingNumberSerializer for element 0.
        return arrayOf(UpdateShippingNumberSerializer)
    }

    override fun deserialize(decoder: Decoder): UpdateShippingNumberData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var updateShippingNumber: UpdateShippingNumber? = null
        var seen = 0
        var decodingDone = false

        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    updateShippingNumber =
                        compositeDecoder.decodeSerializableElement(descriptor, 0, UpdateShippingNumberSerializer, updateShippingNumber)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! cannot fail here: the seen check only passes after the index 0 branch ran, and
        // decodeSerializableElement returns a non-null UpdateShippingNumber there.
        return UpdateShippingNumberData(updateShippingNumber!!)
    }

    override fun serialize(encoder: Encoder, value: UpdateShippingNumberData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, UpdateShippingNumberSerializer, value.updateShippingNumber)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

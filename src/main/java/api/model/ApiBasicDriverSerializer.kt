/*
 * Encodes and decodes ApiBasicDriver as an object with three required string keys, id, firstName
 * and lastName, named as the properties are. deserialize accepts the keys in any order, marks each
 * one in a bit mask and fails unless all three were read; serialize writes all three in descriptor
 * order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = ApiBasicDriver::class)
object ApiBasicDriverSerializer : GeneratedSerializer<ApiBasicDriver> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiBasicDriver", ApiBasicDriverSerializer, 3).apply {
        addElement("id", false)
        addElement("firstName", false)
        addElement("lastName", false)
    }

    override fun deserialize(decoder: Decoder): ApiBasicDriver {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // Bits 1, 2 and 4 stand for id, firstName and lastName; all three together make 7.
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    firstName = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    lastName = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        if ((seen and 7) != 7) {
            // Example: an object with only id and firstName leaves seen at 3; 3 and 7 is 3, not 7,
            // so the exception names lastName.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // These assertions are reached only after the mask check, so each local has been set.
        return ApiBasicDriver(
            id = id!!,
            firstName = firstName!!,
            lastName = lastName!!
        )
    }

    override fun serialize(encoder: Encoder, value: ApiBasicDriver) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.firstName)
        output.encodeStringElement(descriptor, 2, value.lastName)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

}

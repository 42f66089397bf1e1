/*
 * Converts ApiTruck to and from an object with the keys number, model and vin, all of which must
 * be present. number is read and written as a plain string, while model and vin use nullable
 * element calls, so an explicit null is a valid value. serialize emits all three keys every time,
 * nulls included, so its output passes the presence check in deserialize.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = ApiTruck::class)
object ApiTruckSerializer : GeneratedSerializer<ApiTruck> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiTruck", ApiTruckSerializer, 3).apply {
        addElement("number", false)
        addElement("model", false)
        addElement("vin", false)
    }

    override fun deserialize(decoder: Decoder): ApiTruck {
        val dec = decoder.beginStructure(descriptor)
        var number: String? = null
        var model: String? = null
        var vin: String? = null
        // Bits 1, 2 and 4 track number, model and vin; 7 means all three were seen.
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    number = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // A null model still counts as present, because the bit is set whatever value
                    // was decoded.
                    model = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, model)
                    seen = seen or 2
                }
                2 -> {
                    vin = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, vin)
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // all three fields must be present, even though model and vin may be null
        if ((seen and 7) != 7) {
            // Example: {"number":"12","model":null} gives seen 3; 3 and 7 is 3, so decoding fails
            // and reports vin.
            throwMissingFieldException(seen, 7, descriptor)
        }

        return ApiTruck(
            number = number!!,
            model = model,
            vin = vin
        )
    }

    override fun serialize(encoder: Encoder, value: ApiTruck) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.number)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.model)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.vin)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

}

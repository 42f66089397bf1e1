/*
 * Maps ApiHosLocation to an object with four keys, location, latitude, longitude and state, each
 * of which must appear even though its value may be null. Strings and doubles go through nullable
 * element calls in both directions, and a bit mask in deserialize tracks which keys were read.
 * serialize writes all four keys every time, nulls included, so its own output passes the presence
 * check on the way back in.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = ApiHosLocation::class)
object ApiHosLocationSerializer : GeneratedSerializer<ApiHosLocation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiHosLocation", ApiHosLocationSerializer, 4).apply {
        // No element is marked optional, so a missing key is an error rather than a null.
        addElement("location", false)
        addElement("latitude", false)
        addElement("longitude", false)
        addElement("state", false)
    }

    override fun deserialize(decoder: Decoder): ApiHosLocation {
        val dec = decoder.beginStructure(descriptor)
        var location: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var state: String? = null
        // Bits 1, 2, 4 and 8 map to indices 0 to 3; all four together give 15.
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    location = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, location)
                    seen = seen or 1
                }
                1 -> {
                    // An explicit null latitude is accepted and still sets its bit, unlike a
                    // missing key.
                    latitude = dec.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, latitude)
                    seen = seen or 2
                }
                2 -> {
                    longitude = dec.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, longitude)
                    seen = seen or 4
                }
                3 -> {
                    state = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, state)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // all four fields must be present, even though their values may be null
        if ((seen and 15) != 15) {
            // Example: a payload without the state key leaves seen at 7; 7 and 15 is 7, so
            // decoding fails even though state could have been null.
            throwMissingFieldException(seen, 15, descriptor)
        }

        return ApiHosLocation(
            location = location,
            latitude = latitude,
            longitude = longitude,
            state = state
        )
    }

    override fun serialize(encoder: Encoder, value: ApiHosLocation) {
        val output = encoder.beginStructure(descriptor)
        // A null location is still written as an explicit null, so the key is present.
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.location)
        output.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer, value.latitude)
        output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.longitude)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.state)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable
        )
    }

}

/*
 * Reads and writes ApiTrailer as an object whose only key, number, is a required non-null string.
 * deserialize loops over the keys, rejects any index other than 0, and fails after closing the
 * structure if number never appeared; serialize writes number and closes.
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

@Serializer(forClass = ApiTrailer::class)
object ApiTrailerSerializer : GeneratedSerializer<ApiTrailer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiTrailer", ApiTrailerSerializer, 1).apply {
        addElement("number", false)
    }

    override fun deserialize(decoder: Decoder): ApiTrailer {
        val dec = decoder.beginStructure(descriptor)
        var number: String? = null
        // seen becomes 1 once number is read and stays 0 otherwise.
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    number = dec.decodeStringElement(descriptor, 0)
                    // Plain assignment is enough here, since there is only one bit to set.
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        if ((seen and 1) != 1) {
            // Example: an empty object leaves seen at 0; 0 and 1 is 0, so the exception names
            // number.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return ApiTrailer(
            number = number!!
        )
    }

    override fun serialize(encoder: Encoder, value: ApiTrailer) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.number)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer
        )
    }

}

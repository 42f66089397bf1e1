/*
 * Converts ApiCarrier to and from any kotlinx.serialization format as a four-element structure,
 * with indices 0 to 3 for address, number, name and timezone. The descriptor fixes those indices
 * and names, and childSerializers, deserialize and serialize all rely on the same order, so the
 * four must change together. Decoding collects fields in whatever order the format yields them,
 * records each in a bitmask, and fails if any element was absent.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ApiCarrierSerializer : GeneratedSerializer<ApiCarrier> {
    /**
     * The serial name is a fixed string independent of this Kotlin package, so moving the class
     * leaves the descriptor's serial name unchanged; the count 4 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiCarrier", this, 4).apply {
        addElement("address", isOptional = false)
        addElement("number", isOptional = false)
        addElement("name", isOptional = false)
        addElement("timezone", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): ApiCarrier {
        val descriptor = descriptor
        // Bit n is set once element n is read; a repeated key overwrites the local and leaves the
        // bit set.
        var seen1 = 0
        var localAddress: String? = null
        var localNumber: String? = null
        var localName: String? = null
        var localTimezone: String? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        localAddress = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        localNumber = decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        localName = decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        localTimezone = decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 8
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // All four bits must be set: if timezone never arrived, seen1 is 1 or 2 or 4 = 7, 7 and
        // 0xF = 7 differs from 0xF, and the exception reports the missing element.
        if (0xF != (seen1 and 0xF)) {
            throwMissingFieldException(seen1, 0xF, descriptor)
        }

        // The mask check guarantees every local was assigned, so these non-null assertions cannot
        // fail.
        return ApiCarrier(
            address = localAddress!!,
            number = localNumber!!,
            name = localName!!,
            timezone = localTimezone!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ApiCarrier) {
        val descriptor = descriptor

        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.address)
            encodeStringElement(descriptor, 1, value.number)
            encodeStringElement(descriptor, 2, value.name)
            encodeStringElement(descriptor, 3, value.timezone)
            endStructure(descriptor)
        }
    }
}

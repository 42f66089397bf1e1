/*
 * Reads and writes ApiCertDay as a two-element structure, index 0 the date string and index 1 the
 * certified flag. Decoding gathers elements in whatever order the format yields them, sets a bit
 * per element in seen1, and rejects input lacking either one; encoding always writes both in index
 * order.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ApiCertDaySerializer : GeneratedSerializer<ApiCertDay> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiCertDay", this, 2).apply {
        addElement("date", isOptional = false)
        addElement("isCertified", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ApiCertDay {
        val descriptor = descriptor
        var seen1 = 0
        var localDate: String? = null
        // The false start value is never returned unchanged, because the mask check below demands
        // that element 1 was decoded.
        var localIsCertified: Boolean = false

        decoder.beginStructure(descriptor).apply {
            var index: Int
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        localDate = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        localIsCertified = decodeBooleanElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // Mask 3 covers the two lowest bits; input with only the date gives seen1 = 1, and 1 and 3
        // = 1 is not 3, so decoding fails before the Boolean default could be used.
        if (3 != (seen1 and 3)) throwMissingFieldException(seen1, 3, descriptor)

        // localDate is non-null here because its bit being set means decodeStringElement assigned
        // it.
        return ApiCertDay(localDate!!, localIsCertified)
    }

    override fun serialize(encoder: Encoder, value: ApiCertDay) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.date)
            encodeBooleanElement(descriptor, 1, value.isCertified)
            endStructure(descriptor)
        }
    }
}

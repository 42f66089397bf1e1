/*
 * Converts NotificationVars to and from a two-element structure with the required string elements
 * key and value. deserialize reads elements in whatever order the decoder yields them and marks
 * bit 1 for key and bit 2 for value. After endStructure it fails unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationVarsSerializer : GeneratedSerializer<NotificationVars> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.QueryLoadNotifications.NotificationVars", this, 2).apply {
            addElement("key", false)
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer per element, in descriptor order, because the descriptor derives
        // its child descriptors from this array.
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): NotificationVars {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var key: String? = null
        var value: String? = null
        var seen = 0
        var decodingDone = false

        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    key = compositeDecoder.decodeStringElement(descriptor, 0)
                    // seen is ORed rather than assigned, so marking key does not erase the bit
                    // that value already set when value came first.
                    seen = seen or 1
                }
                1 -> {
                    value = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return NotificationVars(key!!, value!!)
    }

    override fun serialize(encoder: Encoder, value: NotificationVars) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.key)
        compositeEncoder.encodeStringElement(descriptor, 1, value.value)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

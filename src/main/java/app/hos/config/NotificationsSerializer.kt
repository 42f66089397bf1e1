/*
 * Converts Notifications to and from a three-element structure made of the payload list, the
 * unread count and the next string. Decoding loops over element indexes in any order and sets bits
 * 1, 2 and 4 of seen for the three elements. After endStructure it requires all three bits. The
 * payload list serializer is taken from Notifications.fieldSerializers slot 0 in every direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationsSerializer : GeneratedSerializer<Notifications> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.QueryLoadNotifications.Notifications", this, 3).apply {
            addElement("payload", false)
            addElement("unread", false)
            // next is nullable yet added as not optional, so the key must appear even when its
            // value is null.
            addElement("next", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 must be filled, or the !! throws; unread and next get their serializers built
        // here, and next is wrapped as nullable.
        val serializers = Notifications.fieldSerializers
        return arrayOf(
            serializers[0]!!,
            Int.serializer(),
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Notifications {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Notifications.fieldSerializers

        var payload: List<Notification>? = null
        // 0 is only a starting value; an absent unread still fails the seen check rather than
        // yielding 0.
        var unread = 0
        var next: String? = null
        var seen = 0
        var decodingDone = false

        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    payload = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, serializers[0] as KSerializer<List<Notification>>, payload
                    )
                    seen = seen or 1
                }
                1 -> {
                    unread = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // An explicit null decodes to null and still sets bit 4, so a next that is
                    // present but null passes the check, while a missing next does not.
                    next = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), next)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required, including the nullable next
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return Notifications(payload!!, unread, next)
    }

    override fun serialize(encoder: Encoder, value: Notifications) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = Notifications.fieldSerializers

        compositeEncoder.encodeSerializableElement(
            descriptor, 0, serializers[0] as KSerializer<List<Notification>>, value.payload
        )
        compositeEncoder.encodeIntElement(descriptor, 1, value.unread)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.next)

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Converts Notification to and from an eight-element structure whose elements are all required.
 * deserialize accepts elements in any order and stores each one in a local. It sets one bit of
 * seen per element index, from 0x1 for default up to 0x80 for vars, and after endStructure it
 * demands all eight bits before building the object. The list serializer for vars comes from
 * Notification.fieldSerializers slot 7, which childSerializers, deserialize and serialize all
 * read.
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
object NotificationSerializer : GeneratedSerializer<Notification> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.QueryLoadNotifications.Notification", this, 8).apply {
            // Elements are added in constructor order, so each element's position here is the
            // index used by the decode branches and the encode calls, and it is the bit 1 shl
            // index in seen.
            addElement("default", false)
            addElement("id", false)
            addElement("isRead", false)
            addElement("recipient", false)
            addElement("recipientType", false)
            addElement("timestamp", false)
            addElement("type", false)
            addElement("vars", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor takes its child descriptors from this array, so its order must match the
        // addElement calls; vars is wrapped as nullable because the field accepts null.
        val serializers = Notification.fieldSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            Float.serializer(),
            String.serializer(),
            (serializers[7] as KSerializer<List<NotificationVars>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Notification {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Notification.fieldSerializers

        var decodingDone = false
        var seen = 0
        var default: String? = null
        var id: String? = null
        // isRead and timestamp start at placeholder values rather than null; the seen check, not
        // these defaults, guarantees that a decoded value reaches the object.
        var isRead = false
        var recipient: String? = null
        var recipientType: String? = null
        var timestamp = 0f
        var type: String? = null
        var vars: List<NotificationVars>? = null

        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    default = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Each branch ORs in its own bit, so after default, isRead and vars have been
                    // decoded the mask is 0x1 or 0x4 or 0x80, which is 0x85.
                    seen = seen or 1
                }
                1 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    isRead = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    recipient = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    recipientType = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    timestamp = compositeDecoder.decodeFloatElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // The decoder handles an explicit null itself, so vars can be null and still
                    // be counted as present; the earlier value is passed in as previousValue.
                    vars = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 7, serializers[7] as KSerializer<List<NotificationVars>>, vars
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required, including the nullable vars
        if ((seen and 0xff) != 0xff) throwMissingFieldException(seen, 0xff, descriptor)
        return Notification(default!!, id!!, isRead, recipient!!, recipientType!!, timestamp, type!!, vars)
    }

    override fun serialize(encoder: Encoder, value: Notification) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.default)
        compositeEncoder.encodeStringElement(descriptor, 1, value.id)
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.isRead)
        compositeEncoder.encodeStringElement(descriptor, 3, value.recipient)
        compositeEncoder.encodeStringElement(descriptor, 4, value.recipientType)
        compositeEncoder.encodeFloatElement(descriptor, 5, value.timestamp)
        compositeEncoder.encodeStringElement(descriptor, 6, value.type)
        // Passing null here writes an explicit null for vars, which deserialize then reads back as
        // present.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 7, Notification.fieldSerializers[7] as KSerializer<List<NotificationVars>>, value.vars
        )

        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Converts QueryLoadNotificationsData to and from a structure with one required element,
 * notifications, and hands the element itself to NotificationsSerializer. deserialize breaks out
 * of its labeled loop when the decoder reports DECODE_DONE. After endStructure it throws if
 * element 0 never arrived.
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
object QueryLoadNotificationsDataSerializer : GeneratedSerializer<QueryLoadNotificationsData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.QueryLoadNotifications.Data", this, 1).apply {
            addElement("notifications", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This must match the single addElement call, because the descriptor derives the
        // notifications child descriptor from it.
        return arrayOf(NotificationsSerializer)
    }

    override fun deserialize(decoder: Decoder): QueryLoadNotificationsData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var notifications: Notifications? = null
        var seen = 0

        // A labeled break ends the loop directly; any index other than 0 throws
        // UnknownFieldException instead.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    notifications = compositeDecoder.decodeSerializableElement(descriptor, 0, NotificationsSerializer, notifications)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! cannot fail once seen is 1, since only the index 0 branch sets seen and that
        // branch always assigns notifications.
        return QueryLoadNotificationsData(notifications!!)
    }

    override fun serialize(encoder: Encoder, value: QueryLoadNotificationsData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, NotificationsSerializer, value.notifications)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

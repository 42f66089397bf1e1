/*
 * Reads and writes ApiDevice as two elements: an optional, nullable deviceMAC string and a
 * required DeviceType enum. The enum serializer comes from ApiDevice.serializers at index 1, which
 * childSerializers, deserialize and serialize all read, so that array's order must track the
 * descriptor. Only deviceType is mandatory on input; on output deviceMAC may be left out.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import eld.model.DeviceType

object ApiDeviceSerializer : GeneratedSerializer<ApiDevice> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiDevice", this, 2).apply {
        // Marking deviceMAC optional is what lets input omit it; it then keeps its null default.
        addElement("deviceMAC", isOptional = true)
        addElement("deviceType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ApiDevice.serializers
        // The nullable wrapper reports that element 0 may hold null, matching the nullable decode
        // and encode calls below.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, serializers[1]!!)
    }

    override fun deserialize(decoder: Decoder): ApiDevice {
        val descriptor = descriptor
        val serializers = ApiDevice.serializers
        var seen1 = 0
        var localDeviceMAC: String? = null
        var localDeviceType: DeviceType? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        localDeviceMAC = decodeNullableSerializableElement(descriptor, 0, StringSerializer, localDeviceMAC)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        // The array is typed KSerializer<*>, so the decoded value comes back
                        // untyped and is cast to DeviceType.
                        localDeviceType = decodeSerializableElement(descriptor, 1, serializers[1]!!, localDeviceType) as DeviceType

                        seen1 = seen1 or 2
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // Mask 2 checks only deviceType: input with just deviceMAC gives seen1 = 1, and 1 and 2 =
        // 0, which fails, while input with just deviceType gives 2 and passes.
        if (2 != (seen1 and 2)) {
            throwMissingFieldException(seen1, 2, descriptor)
        }

        return ApiDevice(
            deviceMAC = localDeviceMAC,
            deviceType = localDeviceType!!
        )
    }

    override fun serialize(encoder: Encoder, value: ApiDevice) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // deviceMAC is only written when it differs from its default or defaults are encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.deviceMAC != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.deviceMAC)
            }
            encodeSerializableElement(descriptor, 1, ApiDevice.serializers[1] as KSerializer<DeviceType>, value.deviceType)
            endStructure(descriptor)
        }
    }
}

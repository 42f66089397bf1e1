/*
 * Reads and writes ApiEld as a ten-element structure that nests other models: two strings and a
 * flag at indices 0 to 2, a driver and carrier at 3 and 4, nullable device, coDriver and truck at
 * 5 to 7, and two lists at 8 and 9. Nested objects go through their own serializer objects, while
 * the list serializers come from ApiEld.fieldSerializers at positions 8 and 9. Decoding collects
 * elements in any order, tracks them in a ten-bit mask, requires every one, then casts the lists
 * to their element types.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ApiEldSerializer : GeneratedSerializer<ApiEld> {
    /**
     * None of the ten elements is optional, so the device, coDriver and truck keys must still be
     * present in input, even when their value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiEld", this, 10).apply {
        addElement("activeDriver", isOptional = false)
        addElement("debugMode", isOptional = false)
        addElement("eldVersion", isOptional = false)
        addElement("driver", isOptional = false)
        addElement("carrier", isOptional = false)
        addElement("device", isOptional = false)
        addElement("coDriver", isOptional = false)
        addElement("truck", isOptional = false)
        addElement("trailerList", isOptional = false)
        addElement("shippingDocList", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val v = ApiEld.fieldSerializers
        // The .nullable wrappers let elements 5 to 7 carry null; the list entries come from
        // ApiEld.fieldSerializers, whose positions 8 and 9 must stay aligned with this descriptor.
        return arrayOf(StringSerializer, BooleanSerializer, StringSerializer, ApiDriverSerializer, ApiCarrierSerializer, ApiDeviceSerializer.nullable, ApiBasicDriverSerializer.nullable, ApiTruckSerializer.nullable, v[8]!!, v[9]!!)
    }

    override fun deserialize(decoder: Decoder): ApiEld {
        val descriptor = descriptor
        val v = ApiEld.fieldSerializers
        // Bits 0x1 through 0x200 mark elements 0 to 9 as they are read.
        var seen1 = 0
        var localActiveDriver: String? = null
        var localDebugMode: Boolean = false
        var localEldVersion: String? = null
        var localDriver: ApiDriver? = null
        var localCarrier: ApiCarrier? = null
        var localDevice: ApiDevice? = null
        var localCoDriver: ApiBasicDriver? = null
        var localTruck: ApiTruck? = null
        // The lists are held as List<*> because the serializers from fieldSerializers are untyped;
        // element types are restored by casts when ApiEld is built.
        var localTrailerList: List<*>? = null
        var localShippingDocList: List<*>? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        localActiveDriver = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        localDebugMode = decodeBooleanElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        localEldVersion = decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        localDriver = decodeSerializableElement(descriptor, 3, ApiDriverSerializer, localDriver)
                        seen1 = seen1 or 8
                    }
                    4 -> {
                        localCarrier = decodeSerializableElement(descriptor, 4, ApiCarrierSerializer, localCarrier)
                        seen1 = seen1 or 0x10
                    }
                    5 -> {
                        // A null read here is stored as is and still sets the element's bit, so an
                        // explicit null satisfies the required-key check.
                        localDevice = decodeNullableSerializableElement(descriptor, 5, ApiDeviceSerializer, localDevice)
                        seen1 = seen1 or 0x20
                    }
                    6 -> {
                        localCoDriver = decodeNullableSerializableElement(descriptor, 6, ApiBasicDriverSerializer, localCoDriver)
                        seen1 = seen1 or 0x40
                    }
                    7 -> {
                        localTruck = decodeNullableSerializableElement(descriptor, 7, ApiTruckSerializer, localTruck)
                        seen1 = seen1 or 0x80
                    }
                    8 -> {
                        // The result is cast to List<*> since the serializer is typed
                        // KSerializer<*>.
                        localTrailerList = decodeSerializableElement(descriptor, 8, v[8]!!, localTrailerList) as List<*>
                        seen1 = seen1 or 0x100
                    }
                    9 -> {
                        localShippingDocList = decodeSerializableElement(descriptor, 9, v[9]!!, localShippingDocList) as List<*>
                        seen1 = seen1 or 0x200
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // 0x3FF is ten set bits. Input omitting only the truck key gives seen1 = 0x37F, and 0x37F
        // and 0x3FF = 0x37F, so decoding fails even though truck is nullable.
        if (0x3FF != (seen1 and 0x3FF)) {
            throwMissingFieldException(seen1, 0x3FF, descriptor)
        }

        // After the mask check every required local is set; the list casts are unchecked, so their
        // element types are not verified here.
        return ApiEld(
            activeDriver = localActiveDriver!!,
            debugMode = localDebugMode,
            eldVersion = localEldVersion!!,
            driver = localDriver!!,
            carrier = localCarrier!!,
            device = localDevice,
            coDriver = localCoDriver,
            truck = localTruck,
            trailerList = localTrailerList as List<ApiTrailer>,
            shippingDocList = localShippingDocList as List<String>
        )
    }

    override fun serialize(encoder: Encoder, value: ApiEld) {
        val descriptor = descriptor

        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.activeDriver)
            encodeBooleanElement(descriptor, 1, value.debugMode)
            encodeStringElement(descriptor, 2, value.eldVersion)
            encodeSerializableElement(descriptor, 3, ApiDriverSerializer, value.driver)
            encodeSerializableElement(descriptor, 4, ApiCarrierSerializer, value.carrier)
            // Unlike deviceMAC in ApiDeviceSerializer, these nullable elements are not guarded by
            // shouldEncodeElementDefault, so every null is handed to the encoder.
            encodeNullableSerializableElement(descriptor, 5, ApiDeviceSerializer, value.device)
            encodeNullableSerializableElement(descriptor, 6, ApiBasicDriverSerializer, value.coDriver)
            encodeNullableSerializableElement(descriptor, 7, ApiTruckSerializer, value.truck)
            // The list serializers are cast to KSerializer<Any?> so the typed lists pass through
            // the untyped array entries.
            encodeSerializableElement(descriptor, 8, ApiEld.fieldSerializers[8] as KSerializer<Any?>, value.trailerList)
            encodeSerializableElement(descriptor, 9, ApiEld.fieldSerializers[9] as KSerializer<Any?>, value.shippingDocList)
            endStructure(descriptor)
        }
    }
}

/*
 * Reads and writes ApiDriver as a nine-element structure: six strings at indices 0 to 5 followed
 * by three Booleans at 6 to 8. The descriptor order, the childSerializers array, the when branches
 * in deserialize and the encode calls in serialize all use the same indices, so adding or moving a
 * field means editing all four. Decoding accepts elements in any order, notes each in a bitmask
 * and throws if any is missing; encoding writes every field in index order.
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

object ApiDriverSerializer : GeneratedSerializer<ApiDriver> {
    /**
     * The third argument, 9, is the element count and must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiDriver", this, 9).apply {
        addElement("id", isOptional = false)
        addElement("firstName", isOptional = false)
        addElement("lastName", isOptional = false)
        addElement("licenseNumber", isOptional = false)
        addElement("licenseState", isOptional = false)
        addElement("dutyStatus", isOptional = false)
        addElement("isEnabledPC", isOptional = false)
        addElement("isEnabledYM", isOptional = false)
        addElement("isAllowUpdateMacAddress", isOptional = false)
    }

    /**
     * Entry n serializes element n; the three BooleanSerializer entries line up with the flags at
     * 6, 7 and 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ApiDriver {
        val descriptor = descriptor
        // Element n sets bit 2^n, so the nine elements use bits 0x1 through 0x100.
        var seen1 = 0
        var localId: String? = null
        var localFirstName: String? = null
        var localLastName: String? = null
        var localLicenseNumber: String? = null
        var localLicenseState: String? = null
        var localDutyStatus: String? = null
        // These false starting values are placeholders only; the mask check rejects input that
        // never supplied the flags, so an absent flag is never read as false.
        var localIsEnabledPC: Boolean = false
        var localIsEnabledYM: Boolean = false
        var localIsAllowUpdateMacAddress: Boolean = false

        decoder.beginStructure(descriptor).apply {
            var index: Int
            loop@ while (true) {
                // decodeElementIndex yields the next element's index in the order the input
                // supplies it, or -1 once the structure is exhausted.
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        localId = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        localFirstName = decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        localLastName = decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        localLicenseNumber = decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 8
                    }
                    4 -> {
                        localLicenseState = decodeStringElement(descriptor, 4)
                        seen1 = seen1 or 0x10
                    }
                    5 -> {
                        localDutyStatus = decodeStringElement(descriptor, 5)
                        seen1 = seen1 or 0x20
                    }
                    6 -> {
                        localIsEnabledPC = decodeBooleanElement(descriptor, 6)
                        seen1 = seen1 or 0x40
                    }
                    7 -> {
                        localIsEnabledYM = decodeBooleanElement(descriptor, 7)
                        seen1 = seen1 or 0x80
                    }
                    8 -> {
                        localIsAllowUpdateMacAddress = decodeBooleanElement(descriptor, 8)
                        seen1 = seen1 or 0x100
                    }
                    -1 -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // 0x1FF is nine set bits. If only isAllowUpdateMacAddress is missing, seen1 = 0xFF, 0xFF
        // and 0x1FF = 0xFF differs from 0x1FF, and decoding stops with a missing-field error for
        // it.
        if (0x1FF != (seen1 and 0x1FF)) {
            throwMissingFieldException(seen1, 0x1FF, descriptor)
        }

        // Once all nine bits are set, each string local has been assigned, so the assertions hold.
        return ApiDriver(
            id = localId!!,
            firstName = localFirstName!!,
            lastName = localLastName!!,
            licenseNumber = localLicenseNumber!!,
            licenseState = localLicenseState!!,
            dutyStatus = localDutyStatus!!,
            isEnabledPC = localIsEnabledPC,
            isEnabledYM = localIsEnabledYM,
            isAllowUpdateMacAddress = localIsAllowUpdateMacAddress
        )
    }

    /**
     * Every field is written, including false flags; nothing is skipped by default as deviceMAC is
     * in ApiDeviceSerializer.
     */
    override fun serialize(encoder: Encoder, value: ApiDriver) {
        val descriptor = descriptor

        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.firstName)
            encodeStringElement(descriptor, 2, value.lastName)
            encodeStringElement(descriptor, 3, value.licenseNumber)
            encodeStringElement(descriptor, 4, value.licenseState)
            encodeStringElement(descriptor, 5, value.dutyStatus)
            encodeBooleanElement(descriptor, 6, value.isEnabledPC)
            encodeBooleanElement(descriptor, 7, value.isEnabledYM)
            encodeBooleanElement(descriptor, 8, value.isAllowUpdateMacAddress)
            endStructure(descriptor)
        }
    }
}

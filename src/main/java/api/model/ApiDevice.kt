/*
 * Device record whose deviceMAC may be absent and whose DeviceType is required;
 * ApiDeviceSerializer takes per-element serializers from the companion array.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import eld.model.DeviceType

@Serializable(with = ApiDeviceSerializer::class)
data class ApiDevice(
    val deviceMAC: String? = null,
    val deviceType: DeviceType,
) {
    companion object {
        /**
         * Entries follow element order: index 0 is null because the string is handled directly,
         * index 1 covers all DeviceType constants.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
            null,
            createSimpleEnumSerializer("com.peldano.shared.domain.types.DeviceType", DeviceType.values())
        )
    }
}

/*
 * Pairs a MAC address with a device type, convertible to LocalDevice.
 */
package eld

import eld.model.DeviceType

data class Device(
    val macAddress: String,
    val deviceType: DeviceType,
) {
    fun toLocalDevice() = app.result2.LocalDevice(macAddress, deviceType)
}

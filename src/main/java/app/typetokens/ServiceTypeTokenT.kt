/*
 * A Kodein type token that captures BluetoothMonitor; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.bluetooth.BluetoothMonitor
import org.kodein.type.TypeReference

class ServiceTypeTokenT() : TypeReference<BluetoothMonitor>() {
    constructor(i: Int) : this()
}

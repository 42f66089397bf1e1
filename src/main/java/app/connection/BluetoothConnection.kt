/*
 * The base each tracker link implements: connect, disconnect and a live connected flag, with the
 * last outcome kept in status.
 */
package app.connection

import app.result2.LocalDevice
import app.result2.Result
import eld.model.EldBase

/** One link to the profile's tracker, kept by LocalConnectionHolder. */
abstract class BluetoothConnection(val device: LocalDevice) {
    /** The outcome of the last connect, null before the first. */
    var status: ConnectionCheck? = null

    abstract val connected: Boolean

    /**
     * False when linked to a different device: both the live flag and device equality are
     * required.
     */
    fun isConnectedTo(device: LocalDevice) = connected && this.device == device

    abstract suspend fun connect(): Result<EldBase>

    /** [byUser]: the driver or the app asked for it, not a lost link. */
    abstract fun disconnect(byUser: Boolean)
}

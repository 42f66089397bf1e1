/*
 * Serves as the link for any device type without a driver, so callers always get a connection
 * object.
 */
package app.connection.strategy

import app.connection.BluetoothConnection
import app.connection.ConnectionFailed
import app.connection.UnknownDevice
import app.result2.LocalDevice
import app.result2.SuccessResult

/** A device type other than the PT trackers: no driver for it here, so it never connects. */
class GenericConnection(device: LocalDevice) : BluetoothConnection(device) {
    override val connected = false

    /**
     * Failure comes back as a success carrying ConnectionFailed; the reason is read from status.
     */
    override suspend fun connect() = SuccessResult(ConnectionFailed).also { status = UnknownDevice }

    override fun disconnect(byUser: Boolean) {}
}

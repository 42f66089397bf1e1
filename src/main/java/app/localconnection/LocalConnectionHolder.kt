/*
 * Holds the current Bluetooth connection, null until one is assigned.
 */
package app.localconnection

import app.connection.BluetoothConnection

class LocalConnectionHolder(
    val localConnectionStrategyFactory: LocalConnectionStrategyFactory
) {
    var connection: BluetoothConnection? = null
}

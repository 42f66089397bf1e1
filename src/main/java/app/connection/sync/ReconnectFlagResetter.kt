/*
 * Lifts the reconnect block once, 20 seconds after the monitoring job starts.
 */
package app.connection.sync

import kotlinx.coroutines.delay

suspend fun LocalConnectionMonitoring.resetReconnectFlag() {
    delay(20_000L)
    reconnectBlocked = false
}

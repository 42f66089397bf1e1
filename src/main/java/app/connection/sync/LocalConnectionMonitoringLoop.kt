/*
 * Every 10 seconds, measures how long ago the last device state arrived, publishes the resulting
 * health on the LocalConnectionState flow, and raises or clears the engine sync diagnostic. While
 * reconnectBlocked is true, a stale device only updates that flow. Once unblocked, a stale device
 * that still reads as connected is disconnected and gets a logged diagnostic. diagnosticActive
 * makes the cleared diagnostic fire once per return to health.
 */
package app.connection.sync

import app.hos.model.DiagnosticData
import app.hos.DiagnosticParams
import app.logging2.AppLog
import app.result2.LocalDeviceState
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import eld.model.LocalConnectionState
import app.time.UtcTimestamp
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun LocalConnectionMonitoring.localConnectionMonitoringLoop() {
    while (true) {
        delay(10_000L)
        val now = UtcTimestamp(Instant.now()).toMillis()
        // Age of the newest device state in milliseconds.
        val diff = now - eventBus.flowFor(LocalDeviceState::class).value.timestampReceived
        // The device counts as bad when no state arrived for more than 15 seconds
        val isBad = diff > 15000.0
        // The write depends on the bus returning a MutableStateFlow; any other flow type makes
        // this cast throw.
        LocalConnectionState.copy(eventBus.flowFor(LocalConnectionState::class).value, false, !isBad, 1).let {
            (eventBus.flowFor(LocalConnectionState::class) as MutableStateFlow<LocalConnectionState>).value = it
        }
        if (isBad) {
            if (reconnectBlocked) {
                continue
            }
            AppLog.log("LocalConnectionMonitoring: Device is bad")
            // This reads the state just published above.
            if (eventBus.flowFor(LocalConnectionState::class).value.connected) {
                AppLog.log("LocalConnectionService: disconnect")
                val connection = localConnectionService.connection
                connection?.disconnect(false)
                createDiagError.execute(
                    DiagnosticParams(
                        errorType = DiagnosticEventType.DiagLogged,
                        errorCode = DiagnosticSource.EngineSyncDiagnostic,
                        odoEngine = eventBus.flowFor(LocalDeviceState::class).value.let {
                            // A null odometer stays null.
                            DiagnosticData(it.odometer?.toFloat(), it.engineHours)
                        }
                    )
                )
            }
            // Set even when no diagnostic was created, so the next fresh check still emits a
            // cleared one.
            diagnosticActive = true
        } else {
            if (diagnosticActive) {
                diagnosticActive = false
                createDiagError.execute(
                    DiagnosticParams(
                        errorType = DiagnosticEventType.DiagCleared,
                        errorCode = DiagnosticSource.EngineSyncDiagnostic,
                        odoEngine = eventBus.flowFor(LocalDeviceState::class).value.let {
                            DiagnosticData(it.odometer?.toFloat(), it.engineHours)
                        }
                    )
                )
            }
        }
    }
}

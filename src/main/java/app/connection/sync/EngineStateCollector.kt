/*
 * Records an engine HOS event for a device state only when its engine flag is non-null and differs
 * from the last stored engine event; with none stored, any non-null flag creates one.
 */
package app.connection.sync

import app.result2.LocalDeviceState

suspend fun EngineStateMonitor.collectEngineState() {
    eventBus.flowFor(LocalDeviceState::class).collect {
        val engineState = getEngineState.findEngineEvent().getOrNull()?.isOn
        if (it.engineOn != null && it.engineOn != engineState) updateEngineState.createHosEvent(it.engineOn)
    }
}

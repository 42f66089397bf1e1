/*
 * Turns a tracker connector's events into EventBus values. start() launches one coroutine that
 * loops over connector.events and sends each kind of event to its own target. Connection events
 * set LocalConnectionState. Live readings go through deviceState(), which builds a
 * LocalDeviceState with reading() and passes it on to the velocity, engine-state and IFTA flows.
 * Firmware file events go to the update state. Each reading takes its engine flag from the one
 * before it, so the order in which readings arrive matters.
 */
package app.localconnection

import app.firmware.FileProgressEvent
import app.hos.service.EventBus
import app.model.EngineState
import app.result2.IFTAData
import app.result2.LocalDeviceState
import app.result2.LocalDeviceStateExtra
import app.result2.TruckVelocity
import app.update.GetUpdateState
import ble.tracker.TrackerConnector
import com.pt.sdk.EventType
import eld.model.LocalConnectionState
import event.Event
import event.FileCompletedEvent
import event.FileFailedEvent
import event.FileStartedEvent
import event.FwUpdatedEvent
import event.LiveEventMessage
import event.StoredEventsMessage
import event.TrackerInfoEvent
import event.VehicleInfoEvent
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import protocol.RequestCodec

class ConnectionEventBridge(
    getUpdateState: GetUpdateState,
    scope: CoroutineScope,
    private val eventBus: EventBus
) {
    private val updateState = getUpdateState
    private val scope = scope

    /** The event session: the tracker's events become EventBus values until the job is cancelled. */
    fun start(connector: TrackerConnector): Job = scope.launch {
        // An event that matches no branch is skipped, and the loop goes on with the next one.
        for (event in connector.events) when (event) {
            // Ready sets connected but leaves sentData false until the first live reading arrives.
            Event.onDeviceReady -> connection(true, false)
            Event.onDeviceDisconnected, Event.onDeviceFailedToConnect -> connection(false, false)
            is LiveEventMessage -> deviceState(event.result.session)
            // States the tracker kept while no phone was connected go to the unidentified-driving check.
            is StoredEventsMessage -> eventBus.localDeviceStateChannel.trySend(reading(event.result.session, null))
            is VehicleInfoEvent -> eventBus.flowFor<LocalDeviceStateExtra>().value = LocalDeviceStateExtra(event.vin)
            // The firmware look-up needs the tracker info, so the update job starts once it came.
            is TrackerInfoEvent -> connector.trackerManager.handler.handler.sendEmptyMessage(0)
            // Each firmware transfer event replaces the update state's value, so observers see
            // only the latest step.
            FileStartedEvent, is FileProgressEvent, is FileCompletedEvent, is FileFailedEvent, FwUpdatedEvent ->
                updateState.state.value = event
        }
    }

    private fun connection(connected: Boolean, sentData: Boolean) {
        // The whole value is replaced, so both flags are always written together.
        eventBus.flowFor<LocalConnectionState>().value = LocalConnectionState(connected, sentData)
    }

    // A reading keeps the last engine state until an engine on/off event changes it; one with a GPS
    // fix and an odometer is also a truck GPS point (IFTA).
    private fun deviceState(s: RequestCodec) {
        // The previous value is read before it is overwritten, so its engineOn carries over when
        // the new reading is not an engine event.
        val state = eventBus.flowFor<LocalDeviceState>()
        state.value = reading(s, state.value.engineOn)
        // Only the pt30 fields change; copy keeps the other velocity fields as they were.
        state.value.speed?.let { v -> eventBus.flowFor<TruckVelocity>().let { it.value = it.value.copy(pt30 = v, pt30Time = state.value.timestampReceived) } }
        // While engineOn is still null, EngineState is not touched.
        state.value.engineOn?.let { eventBus.flowFor<EngineState>().value = if (it) EngineState.ENGINE_ON else EngineState.ENGINE_OFF }
        // The VIN comes from the last VehicleInfoEvent. trySend does not suspend, so a full or
        // closed channel drops the point.
        state.value.run { if (latitude != null && longitude != null && odometer != null && timestamp != null) eventBus.iftaChannel.value.trySend(IFTAData(timestamp, eventBus.flowFor<LocalDeviceStateExtra>().value.VIN, latitude, longitude, odometer)) }
        // Keeps the current connected flag and marks that data has arrived.
        connection(eventBus.flowFor<LocalConnectionState>().value.connected, true)
    }

    /**
     * engineOn is the fallback used when the event is neither engine on nor engine off; stored
     * events pass null.
     */
    private fun reading(s: RequestCodec, engineOn: Boolean?): LocalDeviceState {
        // With zero satellites, latitude and longitude are null, which also keeps the reading out
        // of IFTA.
        val gps = s.location.takeIf { it.satellites > 0 }
        // Numeric strings are truncated, so an odometer of "12345.7" gives 12345. A value that is
        // not a number gives null. A timestamp that does not parse throws, and that ends the
        // session job.
        return LocalDeviceState(
            latitude = gps?.latitude?.toFloat(),
            longitude = gps?.longitude?.toFloat(),
            odometer = s.odometer?.toDoubleOrNull()?.toInt(),
            engineHours = s.engineHours?.toFloatOrNull(),
            engineOn = when (s.eventType) {
                EventType.EV_ENGINE_ON -> true
                EventType.EV_ENGINE_OFF -> false
                else -> engineOn
            },
            timestampReceived = System.currentTimeMillis(),
            timestamp = LocalDateTime.parse(s.timestamp.date + s.timestamp.time, TIME).toInstant(ZoneOffset.UTC).toEpochMilli(),
            speed = s.speed?.toDoubleOrNull()?.toInt(),
        )
    }

    private companion object {
        /**
         * The date and time strings are joined without a separator and must form 14 digits, from
         * year to second, read as UTC.
         */
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    }
}

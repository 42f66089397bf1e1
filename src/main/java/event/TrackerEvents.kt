/*
 * Message types for the connector's events channel, which is typed Any, so a consumer tells them
 * apart by type; the plain objects carry no data, and one instance stands for every occurrence.
 */
package event

import result.EventResult

// What the tracker SDK hands to its listener (TrackerConnector.events).

enum class Event { onDeviceReady, onDeviceFailedToConnect, onDeviceDisconnected }

data class LiveEventMessage(val result: EventResult)

data class StoredEventsMessage(val result: EventResult)

data class TrackerInfoEvent(val mac: String, val product: String?, val serial: String?, val version: String, val bleVersion: String)

data class VehicleInfoEvent(val vin: String)

object FwUpdatedEvent

object FileStartedEvent

enum class FileCompletedEvent { UP_TO_DATE, COMPLETED }

data class FileFailedEvent(val message: String)

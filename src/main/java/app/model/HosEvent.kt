package app.model

import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import eld.model.DutyStatus

/**
 * One hours-of-service event of a driver. Its id is its time, so one driver's event always maps to
 * the same stored row.
 */
sealed class HosEvent {
    abstract val driverId: String
    abstract val time: Long
    abstract val comments: List<Comment>
    abstract val notes: String?

    val id: Long get() = time

    /** Whether the event still waits in the local queue for upload. */
    var offline: Boolean = false
}

data class DutyStatusChangeEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val origin: EventOrigin, val vehicleState: VehicleState, val location: EventLocation?,
    override val notes: String?, val dutyStatus: DutyStatus,
) : HosEvent()

data class IntermediateEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val origin: EventOrigin, val vehicleState: VehicleState, val location: EventLocation?, override val notes: String?,
) : HosEvent()

data class EngineEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val vehicleState: VehicleState, val location: EventLocation?, val isOn: Boolean, override val notes: String?,
) : HosEvent()

data class LoginEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val vehicleState: VehicleState, val isLogin: Boolean, override val notes: String? = null,
) : HosEvent()

data class CertEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val certNumber: Byte, val certDate: String, val serial: String, override val notes: String?,
) : HosEvent()

data class ErrorEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val vehicleState: VehicleState, val eventType: DiagnosticEventType, val diagnosticType: DiagnosticSource,
    override val notes: String?,
) : HosEvent()

/** Who recorded an event. */
enum class EventOrigin { DRIVER, AUTO, SUPPORT }

/** Odometer and engine hours at the time of an event; null when the tracker gave none. */
data class VehicleState(val totalVehicleMiles: Float?, val totalEngineHours: Float?)

data class EventLocation(val address: String? = null, val latitude: Double, val longitude: Double, val city: String? = null)

/** A comment on an event: its text, where the driver was, who wrote it and when. */
data class Comment(val text: String, val driverLocation: String, val originator: String, val timestamp: Long)

/** A comment waiting to be synced, with the time and type of the event it belongs to. */
data class HosEventRecord(val comment: Comment, val eventId: Long, val action: eld.model.EventType, val driverId: String)

/** One value filled into a notification's text. */
data class NotificationVar(val key: String, val value: String)

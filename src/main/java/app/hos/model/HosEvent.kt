/*
 * Models hours-of-service events. HosEvent is sealed, so a when over it covers every kind. Each
 * kind carries a driver, a time, comments and notes, and adds its own readings, such as
 * DiagnosticData and an optional EventLocation. Comment holds the text of a driver comment.
 * HosEventRecord ties a comment to its event by type and time so the comment can be synced.
 */
package app.hos.model

import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import eld.model.DutyStatus
import eld.model.EventType

/** Who recorded an event; stored by name. */
enum class EventOrigin { DRIVER, AUTO, SUPPORT }

/** Odometer (miles) and engine hours read at the event; null when the tracker gave none. */
data class DiagnosticData(val odometer: Float?, val engineHours: Float?)

/**
 * Only the coordinates are required; address and city default to null.
 */
data class EventLocation(val address: String? = null, val latitude: Double, val longitude: Double, val city: String? = null)

/** A comment on an event, with the fields of DbHosEventComment and ApiHosEventComment. */
data class Comment(val text: String, val driverLocation: String, val originator: String, val timestamp: Long)

/** A comment waiting for sync, tied to its event by type and time (DbSyncComment). */
data class HosEventRecord(val comment: Comment, val eventTimestamp: Long, val eventType: EventType, val driverId: String)

/** One hours-of-service event; time is epoch milliseconds and identifies the event within its driver. */
sealed class HosEvent {
    abstract val driverId: String
    /**
     * time also serves as id, so two events of one driver with equal times share an id.
     */
    abstract val time: Long
    abstract val comments: List<Comment>
    abstract val notes: String?
    val id: Long get() = time

    /** Whether the event still waits in the local queue for upload. */
    var offline: Boolean = false
}

/**
 * A duty status change; in this code it is the only kind that takes a new comment through
 * withComment.
 */
data class DutyStatusChangeEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val origin: EventOrigin, val odoEngine: DiagnosticData, val location: EventLocation?, override val notes: String?,
    val dutyStatus: DutyStatus,
) : HosEvent() {
    /**
     * Returns a copy with the comment appended, e.g. two comments become three, and leaves this
     * event unchanged. The copy's offline flag starts at false, because copy only carries
     * constructor properties.
     */
    fun withComment(comment: Comment) = copy(comments = comments + comment)
}

data class IntermediateEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val origin: EventOrigin, val odoEngine: DiagnosticData, val location: EventLocation?, override val notes: String?,
) : HosEvent()

data class EngineEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val odoEngine: DiagnosticData, val location: EventLocation?, val isOn: Boolean, override val notes: String?,
) : HosEvent()

data class LoginEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val odoEngine: DiagnosticData, val isLogin: Boolean, override val notes: String?,
) : HosEvent()

data class CertEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val certNumber: Byte, val certDate: String, val serial: String, override val notes: String?,
) : HosEvent()

data class ErrorEvent(
    override val driverId: String, override val time: Long, override val comments: List<Comment>,
    val odoEngine: DiagnosticData, val errorType: DiagnosticEventType, val errorCode: DiagnosticSource, override val notes: String?,
) : HosEvent()

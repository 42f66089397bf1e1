package app.hos.service

import app.hos.model.Comment
import app.hos.model.DiagnosticData
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EngineEvent
import app.hos.model.ErrorEvent
import app.hos.model.EventLocation
import app.hos.model.EventOrigin
import app.hos.model.LoginEvent
import eld.model.DutyStatus
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource

object ErrorEventFactory {
    /**
     * The cycle argument becomes the event timestamp. The notes are always null and the list of
     * comments is always empty.
     */
    fun createErrorEvent(
        errorCode: DiagnosticSource,
        errorType: DiagnosticEventType,
        odoEngine: DiagnosticData,
        cycle: Long,
        driverId: String
    ): ErrorEvent = ErrorEvent(
        comments = emptyList(),
        driverId = driverId,
        errorCode = errorCode,
        errorType = errorType,
        odoEngine = odoEngine,
        notes = null,
        time = cycle,
    )

    /** A driver's comment; where it was written is not known here, so driverLocation is empty. */
    fun createComment(text: String, driverId: String, timestamp: Long): Comment = Comment(text, "", driverId, timestamp)

    fun createDutyStatusChangeEvent(
        dutyStatus: DutyStatus, origin: EventOrigin, driverId: String, eventTime: Long,
        geoCartoLocationHolder: EventLocation?, diagnostic: DiagnosticData,
    ): DutyStatusChangeEvent =
        DutyStatusChangeEvent(driverId, eventTime, emptyList(), origin, diagnostic, geoCartoLocationHolder, null, dutyStatus)

    fun createEngineEvent(
        driverId: String, eventTime: Long, diagnostic: DiagnosticData, geoCartoLocationHolder: EventLocation?, engineStarted: Boolean,
    ): EngineEvent = EngineEvent(driverId, eventTime, emptyList(), diagnostic, geoCartoLocationHolder, engineStarted, null)

    /** A Login event when [isLogin], else a Logout event. */
    fun createLoginEvent(driverId: String, eventTime: Long, diagnostic: DiagnosticData, isLogin: Boolean): LoginEvent =
        LoginEvent(driverId, eventTime, emptyList(), diagnostic, isLogin, null)
}

package app.hos.service

import app.hos.model.DiagnosticData
import app.hos.model.ErrorEvent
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
}

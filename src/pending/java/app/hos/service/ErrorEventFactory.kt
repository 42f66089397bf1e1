package app.hos.service

import app.model.DiagnosticData
import app.model.ErrorEvent
import app.types.DiagnosticEventType
import app.types.DiagnosticSource

object ErrorEventFactory {
    /**
     * The cycle argument becomes the event timestamp. The origin is always null and the list of
     * days is always empty.
     */
    fun createErrorEvent(
        errorCode: DiagnosticSource,
        errorType: DiagnosticEventType,
        odoEngine: DiagnosticData,
        cycle: Long,
        driverId: String
    ): ErrorEvent = ErrorEvent(
        daysWts = emptyList(),
        driverId = driverId,
        errorCode = errorCode,
        errorType = errorType,
        odometerEvent = odoEngine,
        origin = null,
        timestamp = cycle,
    )
}

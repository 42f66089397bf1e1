/*
 * Carries the diagnostic type, source and odometer/engine readings for ErrorEventUseCase.execute.
 */
package app.hos

import app.hos.model.DiagnosticData
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource

data class DiagnosticParams(
    val errorType: DiagnosticEventType,
    val errorCode: DiagnosticSource,
    val odoEngine: DiagnosticData
)

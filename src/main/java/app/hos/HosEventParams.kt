/*
 * Wraps the single HosEvent handed to CreateEventUseCase.ensureEventRecorded.
 */
package app.hos

import app.hos.model.HosEvent

data class HosEventParams(val hosEvent: HosEvent)

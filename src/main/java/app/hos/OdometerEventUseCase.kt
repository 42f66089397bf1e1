/*
 * Builds an automatic IntermediateEvent for the current driver at the given time, using the
 * odometer reader and the location provider. It then records the event through CreateEventUseCase.
 */
package app.hos

import app.hos.model.EventOrigin
import app.hos.model.IntermediateEvent
import app.hos.service.OdometerReader
import app.hos.service.LocationProvider
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/** Automatic odometer/engine hours updates. */
class OdometerEventUseCase(
    private val createEvent: CreateEventUseCase,
    private val hosOdoEngineService: OdometerReader,
    private val locationService: LocationProvider,
    private val getDriverId: GetDriverId,
) {
  suspend fun recordOdometer(time: Long): Result<Unit> {
    // The location is fetched before the driver id, so it is fetched even when the id lookup
    // fails.
    val location = locationService.fetchLocation()

    val driverId =
        when (val driverId = getDriverId()) {
          is SuccessResult<String> -> driverId.data
          is ErrorResult -> return driverId
        }

    // The readings and location are not checked here. CreateEventUseCase adds a data-missing
    // diagnostic if the location is null or either reading is missing or at most 1.
    val intermediateEvent =
        IntermediateEvent(
            driverId,
            time,
            emptyList(),
            EventOrigin.AUTO,
            hosOdoEngineService.readOdometer(),
            location,
            null,
        )
    return createEvent.ensureEventRecorded(HosEventParams(intermediateEvent))
  }
}

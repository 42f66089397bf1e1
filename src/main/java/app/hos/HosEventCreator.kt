/*
 * Records one engine event for the current driver, stamped with the current time, location and
 * odometer reading; the isEngineOn flag sets the engine state passed to the factory.
 */
package app.hos

import app.hos.service.ErrorEventFactory
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.datetime.Clock

class HosEventCreator(
    private val createEvent: CreateEventUseCase,
    private val hosEventService: ErrorEventFactory,
    private val locationService: LocationProvider,
    private val getDriverId: GetDriverId,
    private val hosOdoEngineService: OdometerReader
) {

    suspend fun createHosEvent(isEngineOn: Boolean): Result<*> {
        // A failed driver lookup is returned as is, and nothing is read or recorded.
        val driverId = when (val result = getDriverId.execute()) {
            is SuccessResult -> result.data
            is ErrorResult -> return result
        }
        val location = locationService.fetchLocation()
        val odometer = hosOdoEngineService.readOdometer()
        val time = Clock.System.now().toEpochMilliseconds()
        val event = hosEventService.createEngineEvent(
            driverId = driverId,
            eventTime = time,
            diagnostic = odometer,
            geoCartoLocationHolder = location,
            engineStarted = isEngineOn
        )
        // The recording result is returned unchanged, success data included, unlike the
        // coordinator which reduces success to Unit.
        return createEvent.ensureEventRecorded(HosEventParams(event))
    }
}

/*
 * Builds one day's HOS event list for a driver, co-driver or unidentified user. It resolves the id
 * for the user type and fetches that type's events through GetHosEventList. It keeps the events
 * whose time falls in the day window and puts first the duty status change event that the database
 * source returns for the day start. A failed id lookup or fetch is returned unchanged.
 */
package app.hos

import eld.model.DriverType
import app.driver2.CoDriverIdGetter
import app.driver2.GetDriverId
import app.error.ErrorInfo
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.HosEvent
import app.hos.repository.HosEventRepository
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class GetDailyHosEvents(
    private val hosEventRepository: HosEventRepository,
    private val getHosEventList: GetHosEventList,
    private val getDriverId: GetDriverId,
    private val getCoDriverId: CoDriverIdGetter,
) {
    suspend fun getDailyHosEvents(params: UserDateParams): Result<List<HosEvent>> {
        val fromLimit = params.date
        // one day in milliseconds
        val toLimit = fromLimit + 86_400_000

        val driverId = when (params.userType) {
            DriverType.Driver -> getDriverId()
            DriverType.CoDriver -> getCoDriverId()
            // No lookup is made here: the unidentified user's id is the lowercased enum name.
            DriverType.Unidentified -> {
                SuccessResult(DriverType.Unidentified.toString().lowercase())
            }
        }
        if (driverId !is SuccessResult) return driverId as ErrorResult

        val allEvents = getHosEventList.fetchEventsByDriverType(params.userType)
        if (allEvents !is SuccessResult) return allEvents as ErrorResult

        // Both ends of the range are included, so with a date of 0 an event at exactly 86_400_000
        // is kept as well.
        val events = (allEvents.data as Iterable<HosEvent>)
            .filter { event -> event.time in fromLimit..toLimit }

        // status in effect at the start of the day, placed before that day's events
        val latestDutyStatusChangeEvent: DutyStatusChangeEvent? =
            hosEventRepository.hosEventDbSource.getEngineEvent(
                driverId = driverId.data as String,
                fromTime = fromLimit,
            ).getOrNull() as DutyStatusChangeEvent?

        val resultEventList = mutableListOf<HosEvent>()
        latestDutyStatusChangeEvent?.let {
            resultEventList.add(0, latestDutyStatusChangeEvent)
        }
        resultEventList.addAll(events)

        // A day with no status event and no events in range gives an ErrorResult with null info,
        // not an empty success.
        return if (resultEventList.isNotEmpty()) SuccessResult(resultEventList) else ErrorResult(ErrorInfo(null))
    }
}

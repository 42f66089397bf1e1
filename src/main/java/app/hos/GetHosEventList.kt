/*
 * Waits for the sync job, then resolves the id for the given driver type and returns the
 * repository's refreshed events for that id. The unidentified type uses its lowercased enum name
 * as its id, and a failed id lookup is returned unchanged.
 */
package app.hos

import eld.model.DriverType
import app.driver2.CoDriverIdGetter
import app.driver2.GetDriverId
import app.hos.model.HosEvent
import app.hos.repository.HosEventRepository
import app.hos.service.HosEventSync
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class GetHosEventList(
    private val hosEventRepository: HosEventRepository,
    private val syncService: HosEventSync,
    private val getDriverId: GetDriverId,
    private val getCoDriverId: CoDriverIdGetter,
) {
    suspend fun fetchEventsByDriverType(driverType: DriverType): Result<List<HosEvent>> {
        // This runs before the id lookup, so every call waits on sync, even when the lookup then
        // fails.
        syncService.awaitJob()

        val driverId = when (driverType) {
            DriverType.Driver -> getDriverId()

            DriverType.CoDriver -> getCoDriverId()

            DriverType.Unidentified -> {
                SuccessResult(DriverType.Unidentified.toString().lowercase())
            }
        }
        if (driverId !is SuccessResult) return driverId as ErrorResult

        return hosEventRepository.refreshEvents(driverId.data as String)
    }
}

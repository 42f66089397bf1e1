/*
 * Syncs the driver's HOS events. It first runs the pending-event query on the database source's
 * executor, then waits for the sync service's job. Only after that does it sync events for the
 * current driver id. A failed driver-id lookup is returned unchanged.
 */
package app.hos

import app.data.LoadOfflineEvents as PendingEventQuery
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.driver2.GetDriverId
import app.hos.repository.HosEventRepository
import app.hos.service.HosEventSync

class SyncHosEvents(
  private val hosEventRepository: HosEventRepository,
  private val syncService: HosEventSync,
  private val getDriverId: GetDriverId
) {

  suspend fun sync(): Result<*> {

    hosEventRepository.hosEventDbSource.executor { PendingEventQuery(hosEventRepository.hosEventDbSource).load() as Result<*> }

    syncService.awaitJob()


    val result = getDriverId()

    return when (result) {
      is SuccessResult -> {
        val driverId = result.data
        hosEventRepository.syncEvents(driverId)
      }
      is ErrorResult -> result
    }
  }
}

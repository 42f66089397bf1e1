/*
 * Loads the sync comment for the current driver and returns the repository's result. A failed
 * driver-id lookup is returned unchanged.
 */
package app.hos

import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.driver2.GetDriverId
import app.hos.repository.HosSyncCommentRepository

class LoadSyncComment(
  private val hosSyncCommentRepository: HosSyncCommentRepository,
  private val getDriverId: GetDriverId
) {

  suspend fun load(): Result<*> {
    val result = getDriverId()
    return when (result) {
      is SuccessResult -> {
        val driverId = result.data
        hosSyncCommentRepository.load(driverId)
      }
      is ErrorResult -> result
    }
  }
}

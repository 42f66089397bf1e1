/*
 * Certifies a day for the current driver by writing the certification through the repository. It
 * then records a CertEvent stamped with the current time and returns the recording result. A
 * failed driver-id lookup is returned unchanged.
 */
package app.hos

import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.driver2.GetDriverId
import app.hos.model.CertEvent
import app.hos.repository.CertDayRepository
import app.hos.service.ErrorEventFactory
import java.util.Date

class CertifyDay(
  private val certDayRepository: CertDayRepository,
  private val createEvent: CreateEventUseCase,
  private val hosEventService: ErrorEventFactory,
  private val getDriverId: GetDriverId
) {

  suspend fun certify(certDate: String): Result<*> {
    val result = getDriverId()
    return when (result) {
      is SuccessResult -> {
        val driverId = result.data

        certDayRepository.certify(driverId, certDate)

        // Epoch milliseconds at the moment of certification.
        val retried = Date().time
        val certEvent = CertEvent(driverId, retried, emptyList(), 1, certDate, "", null)

        createEvent.ensureEventRecorded(HosEventParams(certEvent))
      }
      is ErrorResult -> result
    }
  }
}

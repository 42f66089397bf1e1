/*
 * Marks the driver's cert day for the given date as certified inside one write, then reports
 * success.
 */
package app.data

import app.result2.SuccessResult

internal class MarkCertDayDone(private val repository: CertDayRepository, private val driverId: String, private val date: String) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(CertDayWriter(date, 0, driverId))
        return SuccessResult(Unit)
    }
}

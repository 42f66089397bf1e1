/*
 * Reads every cert day stored for one driver and maps each one to its date and certified flag.
 * When the driver has no rows, the result is a success holding an empty list.
 */
package app.data

import app.result2.CertDay
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbCertDay

internal class DriverCertDaysLoader(private val repository: CertDayRepository, private val driverId: String) {
    suspend operator fun invoke(): SuccessResult<List<CertDay>> {
        val days = repository.database.value
            .query(DbCertDay::class, "driverId == '$driverId'")
            .find()
            .map { CertDay(it.date, it.isCertified) }
        return SuccessResult(days)
    }
}

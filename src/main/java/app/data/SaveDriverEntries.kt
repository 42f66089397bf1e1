/*
 * Stores one driver's cert day entries in a single Realm write and reports success.
 */
package app.data

import app.solretix.EventListLambda
import app.result2.CertDay
import app.result2.SuccessResult

internal class SaveDriverEntries(private val entries: List<CertDay>, private val repository: CertDayRepository, private val driverId: String) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        // An empty list opens no write transaction, but the call still returns success.
        if (entries.isNotEmpty()) {
            repository.database.value.write(
                EventListLambda(
                    driverId,
                    entries
                )
            )
        }
        return SuccessResult(Unit)
    }
}

package app.data

import app.solretix.EventListLambda
import app.result2.SuccessResult

internal class SaveDriverEntries(private val entries: List<Any?>, private val repository: CertDayRepository, private val driverId: String) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        if (entries.isNotEmpty()) {
            repository.database.value.g(
                EventListLambda(
                    driverId,
                    entries
                )
            )
        }
        return SuccessResult(Unit)
    }
}

/*
 * Deletes every stored ELD inside one Realm write transaction, then reports success with no data.
 */
package app.data

import app.result2.SuccessResult

internal class ClearEldTable(private val repository: EldRepository) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(DatabaseClearer.clearElds)
        return SuccessResult(Unit)
    }
}

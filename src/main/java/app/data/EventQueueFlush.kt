/*
 * Runs DatabaseClearer.clearHosEvents inside a write transaction on the user repository's
 * database, then reports success.
 */
package app.data

import app.result2.SuccessResult

internal class EventQueueFlush(private val repository: UserRepository) {

    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(DatabaseClearer.clearHosEvents)
        return SuccessResult(Unit)
    }
}

/*
 * Writes one duty status label to Realm in a single transaction, and reports success whatever the
 * write block returns.
 */
package app.data

import app.dispatch3.DispatchLambda
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbDutyStatusLabel

internal class SaveDutyStatusLabel(private val repository: DutyStatusRepository, private val label: DbDutyStatusLabel) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(DispatchLambda(15, label))
        return SuccessResult(Unit)
    }
}

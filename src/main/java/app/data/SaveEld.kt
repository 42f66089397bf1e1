/*
 * Writes one ELD to Realm in a single transaction, then reports success with no data.
 */
package app.data

import app.dispatch3.DispatchLambda
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld

internal class SaveEld(private val repository: EldRepository, private val eld: DbEld) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(DispatchLambda(16, eld))
        return SuccessResult(Unit)
    }
}

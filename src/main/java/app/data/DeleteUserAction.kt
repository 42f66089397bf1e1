/*
 * Runs one Realm write built from the given user, then reports success; the value the write
 * returns is not passed back.
 */
package app.data

import app.dispatch3.DispatchLambda
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbUser

internal class DeleteUserAction(private val repository: UserRepository, private val user: DbUser) {
    suspend operator fun invoke(): SuccessResult<Unit> {
        repository.database.value.write(DispatchLambda(18, user))
        return SuccessResult(Unit)
    }
}

/*
 * Returns the first stored user as a success, whose data is null when the user table is empty.
 */
package app.data

import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbUser

internal class UserListLoader(private val repository: UserRepository) {
    suspend operator fun invoke() = SuccessResult(repository.database.value.query(DbUser::class, "TRUEPREDICATE").first().find())
}

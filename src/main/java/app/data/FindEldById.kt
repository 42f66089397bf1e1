/*
 * Looks up one ELD by its id. The first match is wrapped as a success, and when there is no match
 * an error result is returned instead.
 */
package app.data

import app.error.ErrorInfo
import app.result2.ErrorResult
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld

internal class FindEldById(private val repository: EldRepository, private val eldId: String) {
    suspend operator fun invoke() =
        repository.database.value.query(DbEld::class, "id == '$eldId'").find().firstOrNull().let { eld ->
            if (eld == null) ErrorResult(ErrorInfo("Eld not found in db")) else SuccessResult(eld)
        }
}

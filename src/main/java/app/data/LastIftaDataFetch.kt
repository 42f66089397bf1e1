/*
 * Fetches the newest IFTA record by timestamp and returns it mapped. It returns an error result
 * when no record is stored.
 */
package app.data

import app.error.ErrorInfo
import app.result2.ErrorResult
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbIFTAData
import io.realm.kotlin.query.Sort

class LastIftaDataFetch(private val repository: IftaRepository) {

    suspend fun run(): Any {

        // A descending sort followed by LIMIT(1) leaves only the latest row. Because run() is
        // typed Any, callers must check which result type they received.
        val lastIftaData = repository.realm.value
            .query(DbIFTAData::class, "TRUEPREDICATE").sort("timestamp", Sort.DESCENDING)
            .query("TRUEPREDICATE LIMIT(1)").find().firstOrNull()?.map()

        return if (lastIftaData != null) SuccessResult(lastIftaData)
        else ErrorResult(ErrorInfo("Last IFTAData not found in db"))
    }
}

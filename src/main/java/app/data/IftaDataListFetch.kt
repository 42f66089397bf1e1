/*
 * Loads up to limit IFTA records from the shared realm, oldest first, and maps each one to its
 * domain form.
 */
package app.data

import app.result2.IFTAData
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbIFTAData
import io.realm.kotlin.query.Sort

class IftaDataListFetch(private val repository: IftaRepository, private val limit: Int) {

    suspend fun run(): SuccessResult<List<IFTAData>> {
        // The sort comes before the LIMIT subquery, so the earliest rows are kept. With limit 5
        // and 8 stored rows, the first five by timestamp come back.
        val results = repository.realm.value
            .query(DbIFTAData::class, "TRUEPREDICATE")
            .sort("timestamp", Sort.ASCENDING)
            .query("TRUEPREDICATE LIMIT($limit)").find()

        return SuccessResult(results.map(DbIFTAData::map))
    }
}

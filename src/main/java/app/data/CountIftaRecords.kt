/*
 * Counts all stored DbIFTAData rows in the IFTA repository's Realm and wraps the number in a
 * SuccessResult.
 */
package app.data

import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbIFTAData
import io.realm.kotlin.ext.query

class CountIftaRecords(private val repository: IftaRepository) {
    suspend fun run(): Any {
        repository.realm.value.query<DbIFTAData>().count().find().let {
            return SuccessResult(it)
        }
    }
}

package app.data

import app.result2.IftaData
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbIFTAData

class IftaDataListFetch(private val repository: IftaRepository, private val limit: Int) {

    suspend fun run(): SuccessResult<List<IftaData>> {
        // Reads every IFTA row oldest first by timestamp and keeps at most limit of them, so the
        // earliest entries come back.
        val results = repository.realm.value
            .f(DbIFTAData::class, "TRUEPREDICATE")
            .d("timestamp", q7.a_2.ASCENDING)
            .c("TRUEPREDICATE LIMIT($limit)").a()

        return SuccessResult(results.map(DbIFTAData::map))
    }
}

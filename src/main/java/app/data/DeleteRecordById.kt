package app.data

import com.peldano.shared.data.db.model.DbIFTAData

class DeleteRecordById(private val repository: IftaRepository, private val recordId: Long) {

    suspend fun run(): Any? {
        // The id of a stored IFTA point is its timestamp.
        return repository.realm.value.write { delete(query(DbIFTAData::class, "timestamp == $0", recordId)) }
    }
}

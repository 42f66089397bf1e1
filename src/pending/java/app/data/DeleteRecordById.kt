package app.data

import app.solretix.EventListLambda

class DeleteRecordById(private val repository: IftaRepository, private val recordId: Long) {

    suspend fun run(): Any? {
        // The delete runs EventListLambda in mode 2 with the id.
        return repository.realm.write(EventListLambda(2, recordId))
    }
}

/*
 * Runs TaggedLambda with mode 0, the API URL and the comment as a Realm write.
 */
package app.data

import app.hos.model.HosEventRecord

class SaveCommentTask(
    private val repository: SyncRepository,
    private val apiUrl: String,
    private val comment: HosEventRecord
) {

    suspend fun run(): Any? {
        return repository.realm.write(TaggedLambda(apiUrl, 0, comment))
    }
}

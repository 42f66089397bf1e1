/*
 * Queues driver comments locally and uploads them in one batch. saveComment stores a record. load
 * reads the driver's stored records and sends them with SyncCommentsMutation. It deletes them
 * locally only after the send succeeds, so a failed upload leaves them stored for a later call.
 */
package app.hos.repository

import app.data.QueryCommentsByDriver
import app.data.SaveCommentTask
import app.data.SyncRepository
import app.data.convert.EldMapper
import app.hos.model.HosEventRecord
import app.network.CommentsRemoteSource
import app.network.SyncCommentsMutation
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.util.UtcIconCache
import com.peldano.shared.data.db.model.DbSyncComment
import io.realm.kotlin.ext.query

/** Driver comments waiting for upload: kept in the local database until hosSyncComments takes them. */
class HosSyncCommentRepository(private val commentDbSource: SyncRepository, private val commentApiSource: CommentsRemoteSource) {
    @Suppress("UNCHECKED_CAST")
    suspend fun saveComment(driverId: String, comment: HosEventRecord): Result<Unit> =
        commentDbSource.safeExecute { SaveCommentTask(commentDbSource, driverId, comment).run() as Result<Unit> }

    /** Sends the driver's stored comments, then drops the ones sent. */
    suspend fun load(driverId: String): Result<*> {
        val records = when (val stored = commentDbSource.safeExecute { QueryCommentsByDriver(commentDbSource, driverId).run() }) {
            is SuccessResult -> stored.data
            is ErrorResult -> return stored
        }
        // With no stored comments, load makes no network call.
        if (records.isEmpty()) return SuccessResult(Unit)
        val sent = commentApiSource.safeExecute { SyncCommentsMutation(records.map(UtcIconCache::toApi), commentApiSource)() }
        // An upload error is returned as it is, and nothing is deleted.
        if (sent is ErrorResult) return sent
        return commentDbSource.safeExecute {
            // Each sent record is found by the id that EldMapper.toDb derives from the driver and
            // the record; a record with no match deletes nothing.
            commentDbSource.realm.write { records.forEach { delete(query<DbSyncComment>("id == $0", EldMapper.toDb(driverId, it).id).find()) } }
            SuccessResult(Unit)
        }
    }
}

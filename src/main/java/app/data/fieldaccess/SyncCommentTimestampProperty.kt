/*
 * Read-write property reference to DbSyncComment.timestamp, a primitive long, as its getter
 * signature ending in J shows.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SyncCommentTimestampProperty : MutablePropertyReference1Impl(
    DbSyncComment::class.java,
    "timestamp",
    "getTimestamp()J",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbSyncComment).timestamp

    /**
     * Any Number converts: Long 5 stays 5 and Float 2.7f becomes 2; null or a non-number throws.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbSyncComment).timestamp = (value as Number).toLong()
    }
}

/*
 * Read-write property reference to DbSyncComment.id, a String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SyncCommentIdProperty2 : MutablePropertyReference1Impl(
    DbSyncComment::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbSyncComment).id

    /**
     * Null or a non-String value throws at the cast before assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbSyncComment).id = value as String
    }
}

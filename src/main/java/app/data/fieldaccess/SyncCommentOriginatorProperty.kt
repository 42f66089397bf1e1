package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for DbSyncComment.originator; the receiver must be a DbSyncComment and the
 * value a non-null String.
 */
object SyncCommentOriginatorProperty : MutablePropertyReference1Impl(
    DbSyncComment::class.java,
    "originator",
    "getOriginator()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbSyncComment).originator

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbSyncComment).originator = value as String
    }
}

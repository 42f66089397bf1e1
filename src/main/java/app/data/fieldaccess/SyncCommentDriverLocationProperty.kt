package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for DbSyncComment.driverLocation; on set, null or any non-String value
 * throws ClassCastException before assignment.
 */
object SyncCommentDriverLocationProperty : MutablePropertyReference1Impl(
    DbSyncComment::class.java,
    "driverLocation",
    "getDriverLocation()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbSyncComment).driverLocation

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbSyncComment).driverLocation = value as String
    }
}

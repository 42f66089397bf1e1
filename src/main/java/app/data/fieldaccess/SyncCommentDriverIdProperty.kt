/*
 * Read-write property reference to DbSyncComment.driverId, built from the owner class, the
 * property name and the JVM getter signature.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for DbSyncComment.driverId; null and non-String
 * values throw ClassCastException.
 */
object SyncCommentDriverIdProperty : MutablePropertyReference1Impl(
    DbSyncComment::class.java,
    "driverId",
    "getDriverId()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not a DbSyncComment throws ClassCastException before any field is read,
     * which holds for set as well.
     */
    override operator fun  get(receiver: Any?): Any? = (receiver as DbSyncComment).driverId

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbSyncComment).driverId = value as String
    }
}

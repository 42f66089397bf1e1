/*
 * Read-write property reference to DbHosEventComment.driverLocation, a String field on the comment
 * objects that DbHosEvent lists.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEventComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventCommentDriverLocationProperty : MutablePropertyReference1Impl(
    DbHosEventComment::class.java,
    "driverLocation",
    "getDriverLocation()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEventComment).driverLocation

    /**
     * Null or a non-String value throws at the cast, so nothing is assigned.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEventComment).driverLocation = value as String
    }
}

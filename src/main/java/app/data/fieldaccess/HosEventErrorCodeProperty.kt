/*
 * Read-write property reference to DbHosEvent.errorCode, which the setter treats as a nullable
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventErrorCodeProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "errorCode",
    "getErrorCode()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).errorCode

    /**
     * Null is stored as is; only a non-null value of another type throws.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).errorCode = value as String?
    }
}

/*
 * Read-write property reference to DbHosEvent.from, a nullable String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventFromProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "from",
    "getFrom()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).from

    /**
     * Null passes the cast; a non-String value throws ClassCastException.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).from = value as String?
    }
}

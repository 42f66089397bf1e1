/*
 * Read-write property reference to DbHosEvent.location, a nullable String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventLocationProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "location",
    "getLocation()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).location

    /**
     * Null is stored; a non-String value throws ClassCastException.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).location = value as String?
    }
}

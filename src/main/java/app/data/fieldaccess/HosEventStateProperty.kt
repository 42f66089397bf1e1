/*
 * Read-write property reference to DbHosEvent.state, a nullable String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventStateProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "state",
    "getState()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).state

    /**
     * Null passes; any other non-String value throws before assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).state = value as String?
    }
}

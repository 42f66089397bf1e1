/*
 * Read-write property reference to DbHosEvent.id, typed as String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventIdFieldProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).id

    /**
     * Null or a non-String value throws at the cast.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).id = value as String
    }
}

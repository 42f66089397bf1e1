/*
 * Read-write property reference to DbHosEvent.eventTimestamp, a primitive long, as the J in its
 * getter signature shows.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventTimestampProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "eventTimestamp",
    "getEventTimestamp()J",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).eventTimestamp

    /**
     * Any Number is accepted and converted: Int 42 becomes 42L and Double 1.9 becomes 1, truncated
     * toward zero; null throws.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).eventTimestamp = (value as Number).toLong()
    }
}

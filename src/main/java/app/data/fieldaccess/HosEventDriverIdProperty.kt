/*
 * Read-write property reference to DbHosEvent.driverId, which its getter signature types as a
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for DbHosEvent.driverId; null or a non-String value throws
 * ClassCastException.
 */
object HosEventDriverIdProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "driverId",
    "getDriverId()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not a DbHosEvent throws ClassCastException before the field is read.
     */
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).driverId

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).driverId = value as String
    }
}

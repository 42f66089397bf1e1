/*
 * Read-write property reference to DbHosEvent.totalVehicleMiles, a nullable boxed Float.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventTotalVehicleMilesProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "totalVehicleMiles",
    "getTotalVehicleMiles()Ljava/lang/Float;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).totalVehicleMiles

    /**
     * A Double or an Int throws ClassCastException here, since only Float or null passes.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).totalVehicleMiles = value as Float?
    }
}

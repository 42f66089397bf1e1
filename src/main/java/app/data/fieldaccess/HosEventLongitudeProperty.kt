/*
 * Read-write property reference to DbHosEvent.longitude, which its getter signature types as a
 * boxed Double.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventLongitudeProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "longitude",
    "getLongitude()Ljava/lang/Double;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).longitude

    /**
     * Null or a Double is accepted; any other numeric type throws, with no conversion.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).longitude = value as Double?
    }
}

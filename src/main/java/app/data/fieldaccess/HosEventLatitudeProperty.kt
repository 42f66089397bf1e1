/*
 * Read-write property reference to DbHosEvent.latitude, which its getter signature types as a
 * nullable boxed Double.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventLatitudeProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "latitude",
    "getLatitude()Ljava/lang/Double;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).latitude

    /**
     * Only a Double or null passes; a Float or an Int throws, because this cast does not convert
     * numbers the way the timestamp setters do.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).latitude = value as Double?
    }
}

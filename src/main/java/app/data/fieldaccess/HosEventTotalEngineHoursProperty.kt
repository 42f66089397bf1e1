/*
 * Read-write property reference to DbHosEvent.totalEngineHours, which its getter signature types
 * as a nullable boxed Float.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventTotalEngineHoursProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "totalEngineHours",
    "getTotalEngineHours()Ljava/lang/Float;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).totalEngineHours

    /**
     * Only a Float or null passes; a Double value throws instead of being narrowed, because the
     * cast does not convert.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).totalEngineHours = value as Float?
    }
}

/*
 * Property reference to DbHosEvent.isOffline, a primitive boolean, as shown by the is getter and
 * the Z return type.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventOfflineProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "isOffline",
    "isOffline()Z",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).isOffline

    /**
     * Null or a non-Boolean value throws at the cast.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).isOffline = value as Boolean
    }
}

/*
 * Read-write property reference to DbHosEvent.origin, which the setter treats as a nullable
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventOriginProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "origin",
    "getOrigin()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).origin

    /**
     * Null is stored unchanged; a non-String value throws ClassCastException.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).origin = value as String?
    }
}

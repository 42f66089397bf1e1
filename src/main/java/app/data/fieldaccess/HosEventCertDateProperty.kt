/*
 * Read-write property reference to DbHosEvent.certDate, which the setter treats as a nullable
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventCertDateProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "certDate",
    "getCertDate()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).certDate

    /**
     * Null passes and is stored; a non-String value throws ClassCastException.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).certDate = value as String?
    }
}

/*
 * Has the same name, signature and accessors as HosEventIdFieldProperty, so both read and write
 * the same DbHosEvent.id field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventIdProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).id

    /**
     * A non-null String is required, and anything else throws before assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).id = value as String
    }
}

package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to DbHosEvent.eventCode, stored as a String; set does no validation beyond the
 * non-null String cast.
 */
object HosEventEventCodeProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "eventCode",
    "getEventCode()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).eventCode

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).eventCode = value as String
    }
}

/*
 * Read-write property reference to DbEld.id, a String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldIdProperty : MutablePropertyReference1Impl(
    DbEld::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbEld).id

    /**
     * Null or a non-String value throws at the cast before assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbEld).id = value as String
    }
}

/*
 * Read-write property reference to DbCertDay.id, a String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbCertDay
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CertDayIdProperty : MutablePropertyReference1Impl(
    DbCertDay::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not a DbCertDay throws ClassCastException here and in set.
     */
    override operator fun  get(receiver: Any?): Any? = (receiver as DbCertDay).id

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbCertDay).id = value as String
    }
}

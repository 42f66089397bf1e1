/*
 * Read-write property reference to DbCertDay.date, which its getter signature types as a String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbCertDay
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CertDayDateProperty : MutablePropertyReference1Impl(
    DbCertDay::class.java,
    "date",
    "getDate()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbCertDay).date

    /**
     * Null throws at the cast, and no date format is checked on the String.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbCertDay).date = value as String
    }
}

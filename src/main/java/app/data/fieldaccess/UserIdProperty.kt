/*
 * Read-write property reference to DbUser.userId, which its getter signature types as a String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserIdProperty : MutablePropertyReference1Impl(
    DbUser::class.java,
    "userId",
    "getUserId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbUser).userId

    /**
     * Null or a non-String value throws at the cast, so nothing is assigned.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbUser).userId = value as String
    }
}

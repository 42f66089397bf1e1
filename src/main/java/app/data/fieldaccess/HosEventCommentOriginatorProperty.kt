/*
 * Read-write property reference to DbHosEventComment.originator, which its getter signature types
 * as a String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEventComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventCommentOriginatorProperty : MutablePropertyReference1Impl(
    DbHosEventComment::class.java,
    "originator",
    "getOriginator()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEventComment).originator

    /**
     * Null throws at the non-null String cast, and so does any other type.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEventComment).originator = value as String
    }
}

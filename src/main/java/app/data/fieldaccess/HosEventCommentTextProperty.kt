/*
 * Read-write property reference to the String DbHosEventComment.comment, which is a different
 * field from the list named comment on DbHosEvent.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEventComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventCommentTextProperty : MutablePropertyReference1Impl(
    DbHosEventComment::class.java,
    "comment",
    "getComment()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEventComment).comment

    /**
     * A non-null String is required, and anything else throws before assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEventComment).comment = value as String
    }
}

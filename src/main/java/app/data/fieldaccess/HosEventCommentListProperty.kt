/*
 * Read-write property reference to DbHosEvent.comment, a Realm list of DbHosEventComment;
 * HosEventCommentTextProperty uses the same name on a different class.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbHosEventComment
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HosEventCommentListProperty : MutablePropertyReference1Impl(
    DbHosEvent::class.java,
    "comment",
    "getComment()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbHosEvent).comment

    /**
     * The cast checks only that the value is a RealmList, because generic element types are erased
     * at runtime, so wrong elements surface only when used as DbHosEventComment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbHosEvent).comment = value as RealmList<DbHosEventComment>
    }
}

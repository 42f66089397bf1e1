package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbSyncComment.comment; set throws on null or a non-String value.
 */
object SyncCommentProperty : MutablePropertyReference1Impl(DbSyncComment::class.java, "comment", "getComment()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbSyncComment
    newValue as String
    receiver.comment = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbSyncComment
    val returnValue = receiver.comment
    return returnValue
  }}

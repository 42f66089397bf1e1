package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbSyncComment.id; set throws on null or a non-String.
 */
object SyncCommentIdProperty : MutablePropertyReference1Impl(DbSyncComment::class.java, "id", "getId()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbSyncComment
    newValue as String
    receiver.id = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbSyncComment
    val returnValue = receiver.id
    return returnValue
  }}

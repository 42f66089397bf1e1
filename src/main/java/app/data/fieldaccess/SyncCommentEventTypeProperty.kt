package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbSyncComment.eventType; set throws on null or a non-String
 * value.
 */
object SyncCommentEventTypeProperty : MutablePropertyReference1Impl(DbSyncComment::class.java, "eventType", "getEventType()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbSyncComment
    newValue as String
    receiver.eventType = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbSyncComment
    val returnValue = receiver.eventType
    return returnValue
  }}

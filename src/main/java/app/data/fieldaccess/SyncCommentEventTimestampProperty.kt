/*
 * Typed get and set for DbSyncComment.eventTimestamp; get hands back the stored Long boxed as Any.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbSyncComment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SyncCommentEventTimestampProperty : MutablePropertyReference1Impl(DbSyncComment::class.java, "eventTimestamp", "getEventTimestamp()J", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbSyncComment
    // Int, Long or Double input all pass; 7 stores 7L and -1.5 stores -1.
    receiver.eventTimestamp = (newValue as Number).toLong()
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbSyncComment
    val returnValue = receiver.eventTimestamp
    return returnValue
  }}

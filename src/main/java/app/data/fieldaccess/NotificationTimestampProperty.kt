/*
 * Typed get and set for DbNotification.timestamp; get returns the stored Long boxed.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NotificationTimestampProperty : MutablePropertyReference1Impl(DbNotification::class.java, "timestamp", "getTimestamp()J", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    // Any Number is narrowed with toLong, so 2.7 stores 2; null throws.
    receiver.timestamp = (newValue as Number).toLong()
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.timestamp
    return returnValue
  }}

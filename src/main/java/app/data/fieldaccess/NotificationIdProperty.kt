/*
 * Typed get and set for DbNotification.id; NotificationIdAccessor performs the same reads and
 * writes.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NotificationIdProperty : MutablePropertyReference1Impl(DbNotification::class.java, "id", "getId()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    // Null or a non-String throws before the id is touched.
    newValue as String
    receiver.id = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.id
    return returnValue
  }}

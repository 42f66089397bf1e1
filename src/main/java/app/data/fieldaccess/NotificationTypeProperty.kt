/*
 * Typed get and set for DbNotification.type, stored as a String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NotificationTypeProperty : MutablePropertyReference1Impl(DbNotification::class.java, "type", "getType()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    // A cast failure on null or a non-String throws and leaves type unchanged.
    newValue as String
    receiver.type = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.type
    return returnValue
  }}

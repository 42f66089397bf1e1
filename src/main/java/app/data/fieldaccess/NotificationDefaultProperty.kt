package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbNotification.default; set throws on null or a non-String.
 */
object NotificationDefaultProperty : MutablePropertyReference1Impl(DbNotification::class.java, "default", "getDefault()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    newValue as String
    receiver.default = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.default
    return returnValue
  }}

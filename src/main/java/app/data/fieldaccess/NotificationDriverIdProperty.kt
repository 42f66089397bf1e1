package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbNotification.driverId; set throws on null or a non-String.
 */
object NotificationDriverIdProperty : MutablePropertyReference1Impl(DbNotification::class.java, "driverId", "getDriverId()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    newValue as String

    receiver.driverId = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.driverId
    return returnValue
  }}

/*
 * Typed get and set for DbNotification.isRead; the signature names the getter isRead(), as Kotlin
 * does for is-prefixed Boolean properties.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbNotification
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NotificationIsReadProperty : MutablePropertyReference1Impl(DbNotification::class.java, "isRead", "isRead()Z", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    // Null or non-Boolean values throw.
    newValue as Boolean
    receiver.isRead = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.isRead
    return returnValue
  }}

/*
 * Typed get and set for DbEld.debugMode, reached through a property-reference object.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldDebugModeProperty : MutablePropertyReference1Impl(DbEld::class.java, "debugMode", "getDebugMode()Z", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbEld
    // Only a Boolean passes; null or a number such as 1 throws.
    newValue as Boolean
    receiver.debugMode = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbEld
    val returnValue = receiver.debugMode
    return returnValue
  }}

package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbEld.activeDriver; set throws on null or a non-String.
 */
object EldActiveDriverProperty : MutablePropertyReference1Impl(DbEld::class.java, "activeDriver", "getActiveDriver()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbEld
    newValue as String
    receiver.activeDriver = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbEld
    val returnValue = receiver.activeDriver
    return returnValue
  }}

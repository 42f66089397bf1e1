package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed get and set for DbEld.licenseNumberDriver; set throws on null or a non-String
 * value.
 */
object EldLicenseNumberDriverProperty : MutablePropertyReference1Impl(DbEld::class.java, "licenseNumberDriver", "getLicenseNumberDriver()Ljava/lang/String;", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbEld
    newValue as String
    receiver.licenseNumberDriver = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbEld
    val returnValue = receiver.licenseNumberDriver
    return returnValue
  }}

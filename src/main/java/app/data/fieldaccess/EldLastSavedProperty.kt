/*
 * Typed get and set for DbEld.lastSaved; get returns the stored Long boxed.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldLastSavedProperty : MutablePropertyReference1Impl(DbEld::class.java, "lastSaved", "getLastSaved()J", 0) {
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbEld
    // Any Number is accepted and narrowed: Int 5 stores 5L, Double 3.9 stores 3.
    receiver.lastSaved = (newValue as Number).toLong()
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbEld
    val returnValue = receiver.lastSaved
    return returnValue
  }}

package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbLangVar
import com.peldano.shared.data.db.model.DbNotification
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Typed access to DbNotification.vars; the element type is unchecked, so non-DbLangVar elements only
 * fail when read.
 */
object NotificationVarsProperty : MutablePropertyReference1Impl(DbNotification::class.java, "vars", "getVars()Lio/realm/kotlin/types/RealmList;", 0) {
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbNotification
    newValue as RealmList<DbLangVar>
    receiver.vars = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbNotification
    val returnValue = receiver.vars
    return returnValue
  }}

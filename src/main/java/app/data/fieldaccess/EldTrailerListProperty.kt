/*
 * Typed get and set for DbEld.trailerList; set throws on null or a value that is not a RealmList.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldTrailerListProperty : MutablePropertyReference1Impl(DbEld::class.java, "trailerList", "getTrailerList()Lio/realm/kotlin/types/RealmList;", 0) {
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, newValue: Any?) {
    receiver as DbEld
    // Elements may be null by declared type, and erasure leaves them unchecked.
    newValue as RealmList<String?>

    receiver.trailerList = newValue
  }

  override fun get(receiver: Any?): Any? {
    receiver as DbEld
    val returnValue = receiver.trailerList
    return returnValue
  }}

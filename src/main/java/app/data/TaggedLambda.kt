/*
 * Performs one of two Realm writes chosen by an integer tag, as a one-argument function whose
 * argument must be a MutableRealm. Tag 0 converts a record through EldMapper and inserts it, and
 * tag 1 builds a DbNotification field by field from a Notification and a driver id. Both return
 * SuccessResult(Unit), and any other tag throws IllegalArgumentException.
 */
package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEventRecord
import app.hos.model.NotificationVar
import app.result2.Notification
import app.result2.NotificationKind
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbLangVar
import com.peldano.shared.data.db.model.DbNotification
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList
import kotlin.jvm.internal.Lambda

/**
 * The meaning and expected types of first and second depend on tag: for both tags first is a
 * driver-id string, while second is a HosEventRecord for tag 0 and a Notification for tag 1.
 */
class TaggedLambda(val first: Any?, val tag: Int, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

  constructor(first: String, tag: Int, second: Any?) : this(first as Any?, tag, second)

  override fun invoke(p1: Any?): Any? {
    when (tag) {
      0 -> {
        val realm = p1 as MutableRealm
        // Inserts with copyToRealm's default update policy, unlike tag 1, which passes
        // UpdatePolicy.ALL.
        realm.copyToRealm(EldMapper.toDb(first as String, second as HosEventRecord))
        return SuccessResult(Unit)
      }

      1 -> {
        val realm = p1 as MutableRealm
        val notification = second as Notification
        val driverId = first as String
        val dbNotification = DbNotification()
        dbNotification.id = notification.id
        dbNotification.driverId = driverId
        dbNotification.timestamp = notification.timestamp
        dbNotification.type = when (notification.type) {
          NotificationKind.MALFUNCTION -> "MALFUNCTION"
          NotificationKind.UPDATE_APP_VERSION -> "UPDATE_APP_VERSION"
          NotificationKind.UNIDENTIFIED_DRIVER -> "UNIDENTIFIED_DRIVER"
          NotificationKind.VEHICLE_CHANGED -> "VEHICLE_CHANGED"
          NotificationKind.SHIPMENT_CHANGED -> "SHIPMENT_CHANGED"
          NotificationKind.NEED_CERTIFY -> "NEED_CERTIFY"
          else -> "UNKNOWN"
        }

        // Each var is cast to NotificationVar, and its value is stored as the DbLangVar text; an
        // empty list gives an empty RealmList.
        dbNotification.vars = notification.vars.map {
          it as NotificationVar
          val dbVar = DbLangVar()
          dbVar.key = it.key
          dbVar.text = it.value
          dbVar
        }.toRealmList()
        dbNotification.default = notification.default
        dbNotification.isRead = notification.isRead
        // The notification is copied with UpdatePolicy.ALL, and its type maps to a fixed string,
        // with unmatched kinds stored as "UNKNOWN".
        realm.copyToRealm(dbNotification, UpdatePolicy.ALL)
        return SuccessResult(Unit)
      }
      else -> throw IllegalArgumentException("Unknown tag $tag")
    }
  }
}

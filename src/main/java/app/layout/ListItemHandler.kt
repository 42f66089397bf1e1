/*
 * Runs one of several bodies over a shared item list, chosen by kind: list content types, writes
 * of strings or HOS events into the local Realm, or fan-out to other callbacks.
 */
package app.layout

import app.data.convert.EldMapper
import app.hos.model.HosEvent
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList

/**
 * One-argument callbacks over [items]; [kind] selects the body: item content types,
 * placing placeables, writing Realm data or forwarding to a list of callbacks.
 */
class ListItemHandler(
    private val kind: Int,
    private val items: List<*>?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 5, 6, 7 -> {
                // Content type of the item at the index: always null.
                items!![(p1 as Number).toInt()]
                return null
            }
            11 -> {
                val realm = p1 as MutableRealm
                // TRUEPREDICATE matches every DbEld, so the first stored one is updated; when none
                // is stored, nothing is written and Unit is still returned.
                val eld = realm.query(DbEld::class, "TRUEPREDICATE").first().find()
                // A null element fails the String cast here, while kind 12 accepts nulls in the
                // trailer list.
                eld?.shippingDocList = items!!.map { it as String }.toRealmList()
                return Unit
            }
            12 -> {
                val realm = p1 as MutableRealm
                val eld = realm.query(DbEld::class, "TRUEPREDICATE").first().find()
                eld?.trailerList = items!!.map { it as String? }.toRealmList()
                return Unit
            }
            13, 14, 15 -> {
                val realm = p1 as MutableRealm
                for (item in items!!) {
                    // UpdatePolicy.ALL updates an existing object with the same primary key
                    // instead of failing on the duplicate.
                    realm.copyToRealm(EldMapper.toDb(item as HosEvent, false), UpdatePolicy.ALL)
                }
                return SuccessResult(Unit)
            }
            16 -> {
                // Passes p1 to each callback in list order and discards their results.
                for (item in items!!) {
                    @Suppress("UNCHECKED_CAST")
                    (item as Function1<Any?, Any?>).invoke(p1)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

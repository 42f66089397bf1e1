/*
 * Walks the captured items in list order and hands each element to one of Q_2's functions, using
 * the Q_2 passed as the argument. Kinds that share a function share a branch. Elements are cast to
 * S_2, with zero as the last two arguments, except in kind 3, whose elements are pairs of an S_2
 * and an i_2. Every branch returns Unit, and all branches except kind 3 require items to be
 * non-null.
 */
package app.layout

import Q0.i_2
import app.mapper.EldMapper
import app.hos.model.HosEvent
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList
import u0.Q_2
import u0.S_2

/**
 * One-argument callbacks over [items]; [kind] selects the body: item content types,
 * placing placeables, writing Realm data or forwarding to a list of callbacks.
 */
class ListItemHandler(
    private val kind: Int,
    private val items: List<*>?,
) : Function1<Any?, Any?> {
    /**
     * p1 must be a Q_2 in every branch; otherwise the cast throws before any element is visited.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2, 9 -> {
                val qb = p1 as Q_2
                for (item in items!!) Q_2.g(qb, item as S_2, 0, 0)
                return Unit
            }
            4, 17 -> {
                val qb = p1 as Q_2
                for (item in items!!) Q_2.d(qb, item as S_2, 0, 0)
                return Unit
            }
            // This is the only kind that tolerates a null [items] list, in which case it does
            // nothing.
            3 -> {
                val qb = p1 as Q_2
                if (items != null) {
                    for (item in items) {
                        val entry = item as Pair<*, *>
                        Q_2.f(qb, entry.first as S_2, (entry.second as i_2).a)
                    }
                }
                return Unit
            }
            8, 10 -> {
                val qb = p1 as Q_2
                // For an empty list lastIndex is -1, so the loop is skipped.
                val last = items!!.lastIndex
                if (last >= 0) {
                    for (i in 0..last) Q_2.g(qb, items[i] as S_2, 0, 0)
                }
                return Unit
            }
            else -> {
                val qb = p1 as Q_2
                // Kinds not listed above, such as the 6 and 7 that EventListLambda passes, land
                // here and use Q_2.h.
                for (item in items!!) Q_2.h(qb, item as S_2, 0, 0)
                return Unit
            }
        }
    }
}

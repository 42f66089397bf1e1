/*
 * Holds Realm write blocks that delete a whole table or part of one, chosen by kind. The companion
 * keeps one shared instance per kind, so callers pass them straight to write or writeBlocking.
 */
package app.data

import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbUser
import app.result2.SuccessResult
import io.realm.kotlin.MutableRealm

internal class DatabaseClearer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val writer = o1 as MutableRealm
                // TRUEPREDICATE matches every object, so all ELD rows are removed.
                writer.delete(writer.query(DbEld::class, "TRUEPREDICATE").find())
            }

            1 -> {
                val writer = o1 as MutableRealm
                // Only events flagged as offline are removed; all other events stay.
                writer.delete(writer.query(DbHosEvent::class, "isOffline == true").find())
                return SuccessResult(Unit)
            }

            else -> {
                val writer = o1 as MutableRealm
                writer.delete(writer.query(DbUser::class, "TRUEPREDICATE").find())
            }
        }
        return Unit
    }
    companion object {
        val clearElds = DatabaseClearer(0)
        val clearHosEvents = DatabaseClearer(1)
        val clearUsers = DatabaseClearer(2)
    }
}

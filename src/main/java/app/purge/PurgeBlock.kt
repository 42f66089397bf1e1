/*
 * Deletes matching device-state rows inside a Realm write transaction.
 */
package app.purge

import com.peldano.shared.data.db.model.DbLocalDeviceState
import io.realm.kotlin.MutableRealm

/** Realm write block that removes the stored device states taken at or before [cutoff]. */
class PurgeBlock(private val kind: Int, private val cutoff: Long) : (MutableRealm) -> Unit {
    /**
     * The bound is inclusive: with cutoff 1000, rows at 1000 and 999 are deleted and 1001 stays.
     */
    override fun invoke(realm: MutableRealm) = realm.delete(realm.query(DbLocalDeviceState::class, "timestamp <= $0", cutoff))
}

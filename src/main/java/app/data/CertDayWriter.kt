/*
 * Builds a block that runs inside a Realm write and updates cert days; MarkCertDayDone hands it to
 * write with kind 0.
 */
package app.data

import com.peldano.shared.data.db.model.DbCertDay
import io.realm.kotlin.MutableRealm

// Kind 0 marks the matching cert day as certified; the other kinds fill in the given builder.
internal class CertDayWriter(private val date: String, private val kind: Int, private val driverId: String) :
    (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Only the first cert day matching both the date and the driver is changed; when none
            // matches, the safe call leaves the database as it was.
            0 -> (o as MutableRealm).query(DbCertDay::class, "date == '$date' and driverId == '$driverId'").first().find()
                ?.isCertified = true
        }
        // The block yields Unit for every kind.
        return Unit
    }
}

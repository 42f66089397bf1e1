/*
 * Inside a Realm write transaction, deletes every DbCertDay row for one driver and then writes one
 * row for each CertDay given. The secondary constructor is the only way shown to pick kind 2; any
 * other kind throws.
 */
package app.solretix

import app.result2.CertDay
import com.peldano.shared.data.db.model.DbCertDay
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class EventListLambda(
    private val kind: Int,
    private val driverId: String,
    private val items: List<Any>,
) : (Any) -> Any {

    constructor(driverId: String, certDays: List<CertDay>) : this(
        2,
        driverId,
        certDays,
    )

    override fun invoke(param: Any): Any {
        when (kind) {
            2 -> {
                val writer = param as MutableRealm
                val query = writer.query(
                    DbCertDay::class,
                    "driverId == '" + driverId + "'",
                )
                writer.delete(query.find())
                val list = items as List<CertDay>
                for (item in list) {
                    val dbCertDay = DbCertDay()
                    dbCertDay.date = item.date
                    dbCertDay.isCertified = item.isCertified
                    dbCertDay.driverId = driverId
                    // The id joins the driver and the date, so driver "d1" with a date that prints
                    // as 5 gives "d1-5", and two items with the same date give the same id.
                    dbCertDay.id = driverId + "-" + dbCertDay.date
                    // UpdatePolicy.ALL makes copyToRealm update a matching existing object instead
                    // of failing.
                    writer.copyToRealm(dbCertDay, UpdatePolicy.ALL)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

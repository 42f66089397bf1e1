package app.data

import com.peldano.shared.data.db.model.DbCertDay
import f7.q0_2

// Kind 0 marks the matching cert day as certified; the other kinds fill in the given builder.
internal class CertDayWriter(private val date: String, private val kind: Int, private val driverId: String) :
    (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (o as q0_2).query(DbCertDay::class, "date == '$date' and driverId == '$driverId'").first().find()
                ?.isCertified = true
        }
        return Unit
    }
}

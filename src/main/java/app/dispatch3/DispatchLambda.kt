package app.dispatch3

import app.result2.IFTAData
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbAwsConfig
import com.peldano.shared.data.db.model.DbDutyStatusLabel
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbIFTAData
import com.peldano.shared.data.db.model.DbUser
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Lambda

/**
 * One function object whose body is chosen by [selector]; [captured] is the value that body works on.
 */
class DispatchLambda(val selector: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (selector) {

        14 -> with(input as MutableRealm) {

            // Every existing row of this type is deleted before the copy, so the table ends up
            // holding exactly the one captured object.
            delete(query(DbAwsConfig::class, "TRUEPREDICATE").find())
            copyToRealm(captured as DbAwsConfig)
        }

        15 -> with(input as MutableRealm) {

            delete(query(DbDutyStatusLabel::class, "TRUEPREDICATE").find())
            copyToRealm(captured as DbDutyStatusLabel)
        }

        16 -> with(input as MutableRealm) {

            delete(query(DbEld::class, "TRUEPREDICATE").find())
            copyToRealm(captured as DbEld)
        }

        17 -> {
            val realm = input as MutableRealm
            val dataIFTA = captured as IFTAData

            // IFTA records are appended rather than replacing earlier rows. This body wraps its
            // result in SuccessResult instead of returning the copied object.
            realm.copyToRealm(DbIFTAData().apply {

                timestamp = dataIFTA.timestamp
                VIN = dataIFTA.VIN
                latitude = dataIFTA.latitude
                longitude = dataIFTA.longitude
                odometer = dataIFTA.odometer
            })
            SuccessResult(Unit)
        }

        18 -> with(input as MutableRealm) {

            delete(query(DbUser::class, "TRUEPREDICATE").find())
            copyToRealm(captured as DbUser)
        }
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}

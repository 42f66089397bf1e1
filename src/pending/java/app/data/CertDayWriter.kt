/*
 * Fills a builder given at call time with flag arrays for the captured date and driver id,
 * choosing the flags by kind. Each branch passes the date to builder.a and the driver id to
 * builder.a or builder.c, and ends with a builder.c call. Nothing is read back, and Unit is
 * returned.
 */
package app.data

import com.peldano.shared.data.db.model.DbCertDay
import l8.k_2
import l8.n_2
import io.realm.kotlin.MutableRealm

// Kind 0 marks the matching cert day as certified; the other kinds fill in the given builder.
internal class CertDayWriter(private val date: String, private val kind: Int, private val driverId: String) :
    (Any?) -> Any? {
    /**
     * The argument must be an n_2 in every branch; any kind outside 1 to 5, including 0, takes the
     * else branch.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            1 -> {
                val builder = o as n_2
                // Every array starts filled with k_2.a, so only overwritten slots differ; here the
                // driver array ends as [b, b, a, a].
                val fArray1 = Array(4) { k_2.a }
                val fArray2 = Array(1) { k_2.a }
                fArray2[0] = k_2.b
                fArray1[0] = k_2.b
                fArray1[1] = k_2.b
                builder.a(date, *fArray2)
                fArray1[2] = k_2.a
                fArray1[3] = k_2.a
                builder.a(driverId, *fArray1)
                builder.c(date, k_2.a)
            }

            2 -> {
                val builder = o as n_2
                val fArray1 = Array(1) { k_2.a }
                // Unlike kind 1, the driver array has three slots, all b, and the closing c call
                // passes the date with b.
                val fArray2 = Array(3) { k_2.a }
                val fArray3 = Array(1) { k_2.a }
                fArray3[0] = k_2.b
                fArray2[0] = k_2.b
                fArray2[1] = k_2.b
                fArray2[2] = k_2.b
                builder.a(date, *fArray3)
                fArray1[0] = k_2.b
                builder.a(driverId, *fArray2)
                builder.c(date, *fArray1)
            }

            3 -> {
                val builder = o as n_2
                val fArray1 = Array(4) { k_2.a }
                val fArray2 = Array(1) { k_2.a }
                fArray2[0] = k_2.b
                fArray1[0] = k_2.b
                fArray1[1] = k_2.b
                builder.a(date, *fArray2)
                // Only this slot separates kind 3 from kind 1: the driver array becomes [b, b, c,
                // a].
                fArray1[2] = k_2.c
                fArray1[3] = k_2.a
                builder.a(driverId, *fArray1)
                builder.c(date, k_2.a)
            }

            4 -> {
                val builder = o as n_2
                val fArray1 = Array(4) { k_2.a }
                val fArray2 = Array(1) { k_2.a }
                fArray2[0] = k_2.b
                fArray1[0] = k_2.b
                builder.a(date, *fArray2)
                val fArray3 = Array(1) { k_2.a }
                fArray3[0] = k_2.c
                fArray1[1] = k_2.c
                fArray1[2] = k_2.c
                // The date is passed to builder.a twice, first with b and then with c; the driver
                // array ends as [b, c, c, a].
                builder.a(date, *fArray3)
                fArray1[3] = k_2.a
                builder.a(driverId, *fArray1)
                builder.c(date, k_2.a)
            }

            5 -> {
                val builder = o as n_2
                val fArray1 = Array(2) { k_2.a }
                val fArray2 = Array(1) { k_2.a }
                fArray2[0] = k_2.c
                builder.a(date, *fArray2)
                fArray1[0] = k_2.b
                fArray1[1] = k_2.c
                // Kind 5 sends the driver id to c with [b, c] and never to a; the date gets c.
                builder.c(driverId, *fArray1)
            }

            else -> {
                val builder = o as n_2
                builder.a(date, *arrayOf(k_2.a))
                // Same c call as kind 5, but the date gets a rather than c.
                builder.c(driverId, *arrayOf(k_2.b, k_2.c))
            }
        }
        return Unit
    }
}

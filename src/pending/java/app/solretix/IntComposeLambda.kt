/*
 * Calls IndexedRow with index and q.U(changedFlags or 1); the changed argument it receives is not
 * used.
 */
package app.solretix

import P.p_2
import P.q
import app.rows.IndexedRow
import kotlin.jvm.internal.Lambda

class IntComposeLambda(
    val index: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        IndexedRow(index, composer, q.U(changedFlags or 1))
    }
}

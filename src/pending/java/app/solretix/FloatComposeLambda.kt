/*
 * Calls FloatContent with dp and q.U(changedFlags or 1); the incoming changed argument is ignored.
 */
package app.solretix

import P.p_2
import P.q
import kotlin.jvm.internal.Lambda

class FloatComposeLambda(
    val changedFlags: Int,
    val dp: Float,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        FloatContent(dp, composer, q.U(changedFlags or 1))
    }
}

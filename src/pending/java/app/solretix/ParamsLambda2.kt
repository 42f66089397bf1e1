/*
 * Holds five untyped arguments and forwards them by variant. Variant 0 casts them to
 * SelectionList's parameter types; any other value treats first as o_2 and passes the rest to its
 * f method.
 */
package app.solretix

import P.Y_2
import P.p_2
import P.q
import X.o_2
import app.selection.SelectionList
import kotlin.jvm.internal.Lambda

class ParamsLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changedFlags: Int,
    val variant: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        // Unlike variant 0, the other branch applies "or 1" after q.U rather than inside it. An
        // argument of the wrong type throws ClassCastException at its cast.
        when (variant) {
            0 ->
                SelectionList(
                    first as String,
                    second as List<*>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    fifth as Y_2,
                    composer,
                    q.U(changedFlags or 1),
                )
            else ->
                (first as o_2).f(
                    second,
                    third,
                    fourth,
                    fifth,
                    composer,
                    q.U(changedFlags) or 1,
                )
        }
    }
}

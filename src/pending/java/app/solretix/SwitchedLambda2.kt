/*
 * Stores two untyped arguments, a flag and a function, and on invoke forwards them with the
 * composer to one of four calls chosen by variant, casting each argument to the type that call
 * takes. Every branch passes changedFlags with its lowest bit set through q.U and passes
 * defaultFlags unchanged. No branch reads the incoming changed value.
 */
package app.solretix

import L7.F_2
import P.p_2
import P.q
import Q4.b_2
import android.support.v4.media.session.a_2
import app.result2.DutyStatusLabeled
import app.result2.TimerViewProps
import b0.g_2
import b0.o_2
import kotlin.jvm.internal.Lambda

class SwitchedLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val flag: Boolean,
    val thirdArg: Function<*>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    /**
     * Takes flag first and fixes variant at 1, so it only builds instances for the a_2.e branch.
     */
    constructor(
        flag: Boolean,
        firstArg: Function1<*, *>,
        secondArg: o_2,
        thirdArg: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(firstArg, secondArg, flag, thirdArg, changedFlags, defaultFlags, 1)

    override fun invoke(composer: p_2, changed: Int) {
        // Variants other than 0, 1 and 2 go to F_2.a. An argument of the wrong type for the chosen
        // branch throws ClassCastException.
        when (variant) {
            0 ->
                F_2.d(
                    firstArg as String,
                    secondArg as String,
                    flag,
                    thirdArg as Function0<*>,
                    composer,
                    q.U(changedFlags or 1),
                    defaultFlags,
                )
            1 ->
                a_2.e(
                    flag,
                    firstArg as Function1<*, *>,
                    secondArg as o_2,
                    thirdArg as Function3<*, *, *, *>,
                    composer,
                    q.U(changedFlags or 1),
                    defaultFlags,
                )
            2 ->
                b_2.StatusTimer(
                    firstArg as DutyStatusLabeled,
                    secondArg as TimerViewProps,
                    flag,
                    thirdArg as Function0<*>,
                    composer,
                    q.U(changedFlags or 1),
                    defaultFlags,
                )
            else ->
                F_2.a(
                    firstArg as o_2,
                    secondArg as g_2,
                    flag,
                    thirdArg as Function3<*, *, *, *>,
                    composer,
                    q.U(changedFlags or 1),
                    defaultFlags,
                )
        }
    }
}

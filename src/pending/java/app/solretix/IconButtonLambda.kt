/*
 * Supplies three shared two-argument content lambdas, chosen by variant: a "Cancel" call on
 * l_2.s(), a "Type here" call to D1_2.b, and an "Edit" call whose image is built once from path
 * data and then cached in b_2.e. Each variant first checks changed against mask 0xb and
 * composer.G() before doing any work.
 */
package app.solretix

import B9.w_2
import I.Q_2
import J9.l_2
import M.D1_2
import P.p_2
import Q4.b_2
import h0.G_2
import h0.q
import kotlin.jvm.internal.Lambda
import l0.F_2
import l0.d_2
import l0.e_2

class IconButtonLambda(
    arity: Int,
    val variant: Int,
) : Lambda<Unit>(arity), (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) {
        when (variant) {
            // With changed 2, (2 and 0xb) is 2, so composer.U() runs in place of the content
            // whenever composer.G() is true. With changed 3 the result is 3, and the content
            // branch runs.
            0 ->
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    Q_2.b(l_2.s(), "Cancel", null, 0L, composer, 48, 12)
                }
            1 ->
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    D1_2.b(
                        "Type here", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
            else ->
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    // Builds the edit icon once and caches it.
                    var editIcon: e_2? = b_2.e
                    // b_2.e is shared by every instance and is filled by the first call that finds
                    // it null, so later calls reuse the stored value instead of rebuilding the
                    // path. Any variant other than 0 or 1, including a negative one, takes this
                    // branch.
                    if (editIcon == null) {
                        val builder = d_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = G_2(q.b)
                        val path = w_2(3, false)
                        path.l(3.0f, 17.25f)
                        path.p(21.0f)
                        path.i(3.75f)
                        path.j(17.81f, 9.94f)
                        path.k(-3.75f, -3.75f)
                        path.j(3.0f, 17.25f)
                        path.e()
                        path.l(20.71f, 7.04f)
                        path.g(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.k(-2.34f, -2.34f)
                        path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.k(-1.83f, 1.83f)
                        path.k(3.75f, 3.75f)
                        path.k(1.83f, -1.83f)
                        path.e()
                        // The finished path and fill are added to builder before builder.b()
                        // produces the value stored in b_2.e.
                        d_2.a(builder, path.r, fill)
                        editIcon = builder.b()
                        b_2.e = editIcon
                    }
                    Q_2.b(editIcon, "Edit", null, 0L, composer, 48, 12)
                }
        }
    }

    companion object {
        @JvmField
        val cancelIcon = IconButtonLambda(2, 0)

        @JvmField
        val typeHerePlaceholder = IconButtonLambda(2, 1)

        @JvmField
        val editIcon = IconButtonLambda(2, 2)
    }
}

/*
 * Composable content for a scope that carries layout constraints. It derives a height limit from
 * them, then emits a column whose modifier uses half that height. The column holds a title bar
 * built from TitleLambda and ActionsLambda, then a box containing a call that receives label,
 * onChange and a placeholder, plus an icon button, and finally a list call given items and
 * onSelect. The column and the box are each set up through the same sequence of composer calls,
 * reusing the createNode and setter values first read for the column.
 */
package app.solretix

import A.r_2
import B.P_2
import I.G0_2
import P.C0_2
import P.Y_2
import P.k0_2
import P.p_2
import P.q
import S2.U0_2
import X.o_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.b_2
import app.actions.ActionsLambda
import app.toolbar.TitleLambda
import kotlin.jvm.internal.Lambda
import u0.H_2
import u0.X_2

class ConstrainedBoxContent(
    val title: String,
    val style: Y_2,
    val label: String,
    val onChange: (String) -> Unit,
    val onEdit: (String) -> Unit,
    val items: List<Any?>,
    val onSelect: (Any?) -> Unit,
) : Lambda<Unit>(3), (b_2, p_2, Int) -> Unit {
    override fun invoke(scope: b_2, composer: p_2, changed: Int) {
        // When the bits of changed under mask 0xe are empty, the value 4 or 2 is added depending
        // on composer.g(scope). With changed 16 and composer.g false, dirty is 18, and 18 and 0x5b
        // is 18, so the content is skipped whenever composer.G() is true. With changed 0, dirty is
        // 2 or 4 and the content always runs.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.G()) {
            composer.U()
        } else {
            val constraints = scope.b
            val hasBoundedWidth = Q0.a_2.d(constraints)
            val density = scope.a
            if (hasBoundedWidth) {
                density.q0(Q0.a_2.h(constraints))
            }
            // Infinite when the height is unbounded.
            val maxHeight = if (Q0.a_2.c(constraints)) density.q0(Q0.a_2.g(constraints)) else Float.POSITIVE_INFINITY
            val modifier = b0.l_2.r
            val columnModifier =
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.d_2.c(modifier, maxHeight / 2),
                    h0.q.f,
                    h0.A_2.a,
                )
            composer.Z(-483455358)
            val columnPolicy: H_2 = z.s_2.a(z.j.c, b0.b_2.y, composer)
            composer.Z(-1323940314)
            val columnHash = composer.P_3
            val columnLocals: k0_2 = composer.p()
            val createNode: w0.n_2 = w0.i_2.b
            val columnContent: o_2 = X_2.i(columnModifier)
            // hasApplier is computed once here and checked again before the box node is set up.
            val hasApplier = composer.a is P.d_2
            if (!hasApplier) {
                q.G()
            }
            composer.c0()
            // composer.O selects between composer.o(createNode) and composer.o0(). The same flag,
            // or a stored hash that differs from columnHash, triggers the u.a_2.j call below.
            if (composer.O) {
                composer.o(createNode)
            } else {
                composer.o0()
            }
            val setMeasurePolicy: w0.h_2 = w0.i_2.e
            q.S(composer, columnPolicy, setMeasurePolicy)
            val setLocals: w0.h_2 = w0.i_2.d
            q.S(composer, columnLocals, setLocals)
            val setKeyHash: w0.h_2 = w0.i_2.f
            if (composer.O || composer.P() != columnHash) {
                u.a_2.j(columnHash, composer, columnHash, setKeyHash)
            }
            columnContent.invoke(C0_2(composer), composer, 0)
            composer.Z(2058660585)
            I.e_2.c(
                X.t_2.b(composer, 1494117721, TitleLambda(title, 1)),
                null,
                X.t_2.b(composer, -355644325, ActionsLambda(style, 1)),
                null,
                0L,
                0L,
                0.0f,
                composer,
                390,
                122,
            )
            composer.Z(733328855)
            val boxPolicy: H_2 = z.n_2.c(b0.b_2.r, false, composer)
            composer.Z(-1323940314)
            val boxHash = composer.P_3
            val boxLocals: k0_2 = composer.p()
            val boxContent: o_2 = X_2.i(modifier)
            if (!hasApplier) {
                q.G()
            }
            composer.c0()
            if (composer.O) {
                composer.o(createNode)
            } else {
                composer.o0()
            }
            q.S(composer, boxPolicy, setMeasurePolicy)
            q.S(composer, boxLocals, setLocals)
            if (composer.O || composer.P() != boxHash) {
                u.a_2.j(boxHash, composer, boxHash, setKeyHash)
            }
            u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val fill: FillElement = androidx.compose.foundation.layout.d_2.a
            val placeholder: o_2 = SolreTixComposables.placeholder
            val text = label
            val onChange2 = onChange
            G0_2.a(
                text, onChange2, fill, false, false, null, null, placeholder, null, null, false, null, null, null,
                false, 0, 0, null, null, null, composer, 12583296, 0, 1048440,
            )
            composer.Z(-401389259)
            val textChanged = composer.g(text)
            val onEdit2 = onEdit
            val changed2 = textChanged or composer.g(onEdit2) or composer.g(onChange2)
            // r_2 rebuilds the click handler from text, onEdit2 and onChange2 when any of them
            // reports a change through composer.g, or when the stored value equals P.l_2.a.
            // Otherwise the stored value is reused. The cast to Function0 throws if the stored
            // value is of any other type.
            var rememberedValue = composer.P()
            if (changed2 || rememberedValue == P.l_2.a) {
                rememberedValue = r_2(text, onEdit2, onChange2, 7)
                composer.l0(rememberedValue)
            }
            val onClick = rememberedValue as Function0<*>
            composer.t(false)
            U0_2.c(
                onClick,
                androidx.compose.foundation.layout.c_2.h(boxScope.a(modifier, b0.b_2.u), 0.0f, 0.0f, 10, 11),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SolreTixComposables.iconButtonContent,
                composer,
                805306368,
                508,
            )
            composer.t(false)
            composer.t(true)
            composer.t(false)
            composer.t(false)
            H7.a_2.c(null, null, null, false, null, null, null, false, P_2(items, 15, onSelect), composer, 0, 255)
            u.a_2.m(composer, false, true, false, false)
        }
    }
}

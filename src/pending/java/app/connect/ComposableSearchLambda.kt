/*
 * Builds, for mode 0, a Compose layout of two nested nodes: an outer node whose modifier is
 * derived from a shared base modifier, and an inner node padded by 20 that holds an optional
 * leading element and the operand drawn as text. Both nodes go through the same sequence. It opens
 * groups, computes the policy, reads the current key hash and locals, and checks the applier. Then
 * it creates or reuses the node, writes policy, locals and key hash, and runs the content wrapper.
 * Everything opened on the way is closed in reverse order at the end, so the composer's groups are
 * balanced when invoke returns.
 */
package app.connect

import P.C0_2
import P.p_2
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument lambda whose behaviour is picked by mode: 0 draws a column holding a row
 * with optional leading element and text, 1 finds the first char from a set, any other value finds
 * the first of several strings.
 */
internal class ComposableSearchLambda(
    val operand: Any?,
    val flag: Boolean,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Text-only form: stores text as operand and fixes mode at 0, the composable layout branch.
     */
    constructor(flag: Boolean, text: String) : this(text, flag, 0)

    /**
     * first must be the composer and second a Number holding the changed-argument bits; the mode 0
     * path returns Unit whether it skips or draws.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = first as p_2
                // Masking the changed bits with 0xb and getting 2 means no argument changed; only
                // then, and only if the composer allows skipping, is the whole body skipped.
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val modifier = b0.l_2.r
                    val outerModifier = androidx.compose.foundation.a_2.a(modifier, h0.q.f, h0.A_2.a)
                    composer.Z(-483455358)
                    val outerPolicy = z.s_2.a(z.j.c, b0.b_2.y, composer)
                    composer.Z(-1323940314)
                    val outerKeyHash = composer.P_3
                    val outerLocals = composer.p()
                    val nodeFactory = w0.i_2.b
                    // The content wrapper is built from the outer modifier before the node exists,
                    // and it only runs after the node's policy, locals and key hash are written.
                    val outerContent = u0.X_2.i(outerModifier)
                    // Checked once and reused for the inner row, since the composer's applier does
                    // not change between the two nodes.
                    val hasApplier = composer.a is P.d_2
                    if (!hasApplier) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused and only its properties are updated.
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    // These three setters and the node factory are fetched once and reused
                    // unchanged for the inner node.
                    val setPolicy = w0.i_2.e
                    P.q.S(composer, outerPolicy, setPolicy)
                    val setLocals = w0.i_2.d
                    P.q.S(composer, outerLocals, setLocals)
                    val setKeyHash = w0.i_2.f
                    // The key hash is written when inserting or when it differs from the stored
                    // one, so unchanged recompositions skip the write.
                    if (composer.O || composer.P() != outerKeyHash) {
                        u.a_2.j(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    // Everything emitted from here up to the first closing call becomes a child of
                    // the outer node, which is how the inner node ends up inside it.
                    u.a_2.k(0, outerContent, C0_2(composer), composer, 2058660585)
                    // The row spaces its children 16 apart, and its modifier below pads by 20.
                    val arrangement = z.g_2(16)
                    val alignment = b0.b_2.w
                    val innerModifier = androidx.compose.foundation.layout.c_2.e(modifier, 20)
                    composer.Z(693286680)
                    val innerPolicy = z.T_2.a(arrangement, alignment, composer)
                    composer.Z(-1323940314)
                    // The inner node reads its own key hash and locals after its groups are
                    // opened, rather than reusing the outer values, and handles them in the same
                    // order.
                    val innerKeyHash = composer.P_3
                    val innerLocals = composer.p()
                    val innerContent = u0.X_2.i(innerModifier)
                    if (!hasApplier) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    P.q.S(composer, innerPolicy, setPolicy)
                    P.q.S(composer, innerLocals, setLocals)
                    if (composer.O || composer.P() != innerKeyHash) {
                        u.a_2.j(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    u.a_2.k(0, innerContent, C0_2(composer), composer, 2058660585)
                    composer.Z(-1952537059)
                    // The extra element before the text is only shown when flag is set.
                    if (flag) {
                        M.R0_2.c(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                    }
                    // Closes the group opened just before the flag check, so the group stays
                    // balanced whether or not the extra element is emitted.
                    composer.t(false)
                    // Text size and colour are fixed; only the string and the presence of the
                    // leading element depend on the captured values.
                    val textSize = J9.d_2.v(20)
                    val textColor = h0.q.d
                    // operand is cast to String, so a non-String operand given through the primary
                    // constructor throws ClassCastException when this branch draws.
                    M.D1_2.b(
                        operand as String, null, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3456, 0, 131058,
                    )
                    // Two identical closing calls: the first ends the inner row, the second the
                    // outer column, in reverse order of opening.
                    u.a_2.m(composer, false, true, false, false)
                    u.a_2.m(composer, false, true, false, false)
                }
                // Both the skipped and the drawn path reach this value.
                Unit
            }
        }
    }
}

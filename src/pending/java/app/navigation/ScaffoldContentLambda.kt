/*
 * Composable body that dispatches on caseIndex, with four untyped captures that are cast back
 * inside the branch. Case 1 builds a modifier from f0 and pads only the sides whose slot lambdas
 * f1 and f2 are non-null. It then opens a layout node: it computes the measure policy, reads the
 * compound key hash and composition locals, creates or reuses the node, writes values onto it and
 * runs f3 as the node's content. Any other caseIndex emits nothing. The constructor is private, so
 * instances can come only from within this class.
 */
package app.navigation

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.SwitchLambda
import app.drawer.RulesDrawerAction
import app.icons.AppIconsKt
import ui.recap.RecapScreenKt
import kotlin.jvm.internal.Ref

/**
 * One Composable body for several call sites; caseIndex picks the branch, and f0 to f3 hold the
 * captured values that branch casts back.
 */
class ScaffoldContentLambda private constructor(val caseIndex: Int, val f0: Any?, val f1: Any?, val f2: Any?, val f3: Any?) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            1 -> {
                // Only the low two bits are checked here because this body has no parameters
                // beyond the composer.
                val skip = (changed and 3) == 2 && composer.skipping
                // Both conditions are needed to skip: when the composer is not skipping, the whole
                // node is emitted again even if the mask says nothing changed.
                if (!skip) {
                    // Side padding is applied only on sides whose slot lambda (f1 or f2) is
                    // present; otherwise that side gets zero.
                    val mod = androidx.compose.foundation.layout.c_2.h(z.U_2.a(f0 as z.U_2, Modifier.Companion, 1.0f), if ((f1 as Function2<*, *, *>?) != null) M.s0_2.b else 0f, 0f, if ((f2 as Function2<*, *, *>?) != null) M.s0_2.b else 0f, 10)
                    // Inlined box layout: measure policy, node creation, then the content
                    composer.startReplaceableGroup(733328855)
                    val align = Alignment.TopStart
                    val measure = z.n_2.c(align, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The compound key hash identifies this position in the composition; further
                    // down it is compared with the remembered value to decide whether it is stored
                    // again.
                    val key = composer.compoundKeyHash
                    // Despite its name, this value is the current composition local map, and it is
                    // written onto the node right after the measure policy.
                    val density = composer.currentCompositionLocalMap
                    val factory = w0.i_2.b
                    val applied = u0.X_2.i(mod)
                    // The node can only be emitted under an applier; any other composer fails
                    // before startNode.
                    if (composer.applier !is Applier<*>) {
                        P.q.G()
                        // If P.q.G() returns normally, the NullPointerException still stops the
                        // call, so startNode is never reached without an applier.
                        throw NullPointerException()
                    }
                    // startNode must come before createNode or useNode; the matching endNode runs
                    // only after the content has been invoked.
                    composer.startNode()
                    // A fresh node is created only on first insertion; later passes reuse the
                    // existing one.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    P.q.S(composer, measure, w0.i_2.e)
                    P.q.S(composer, density, w0.i_2.d)
                    val ckHash = w0.i_2.f
                    // The compound key hash is stored again only when inserting or when it differs
                    // from the remembered one.
                    if (composer.inserting || composer.rememberedValue() != key) {
                        u.a_2.j(key, composer, key, ckHash)
                    }
                    u.a_2.k(0, applied, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    val content = (f3 as Function2<Composer, Int, Unit>)
                    // A change mask of 0 gives the content no information about its inputs, so the
                    // content does its own comparisons before it decides to skip.
                    content.invoke(composer, 0)
                    // Four ends match the four starts, including the one inside the skippable
                    // update; the order must mirror the starts.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    // Skipping keeps the node and its content from the previous pass.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

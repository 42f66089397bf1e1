/*
 * Runs one of three composable bodies, picked by kind, over four captured values that each body
 * reads as different types. Kind 0 remembers an item content factory, then a SubcomposeState built
 * on that factory, then a measure policy keyed on the factory and the function, and passes all of
 * them to subcomposeLayout. Kind 2 remembers a float animatable and builds a cursor-drawing
 * modifier, launching a blink effect when the field has focus, the selection is collapsed and the
 * brush is drawable. Every other kind registers a disposable effect, records the target size in
 * the root's size map and calls the captured content function with a remembered ContentScope. Each
 * remember step runs startReplaceableGroup, rememberedValue, updateRememberedValue when empty, and
 * end in that order, so the slot groups stay balanced.
 */
package app.dispatch2

import app.anim.AnimatableKt
import app.anim.FloatAnimatable
import app.animation.AnimatedContentRoot
import app.animation.AnimatedVisibilityScope
import app.animation.AnimatedVisibilityScopeImpl
import app.animation.ContentScope
import app.coroutines.LaunchScope
import app.dispatch.DispatchingLambda
import app.dispatch.StateLambda
import app.dispatch3.Composer
import app.dispatch3.ComposerDefaults
import app.dispatch3.ComposerKt
import app.dispatch3.Density
import app.dispatch3.MutableState
import app.dividers.DividerKt
import app.drawer.DrawerItemClick
import app.drawer.DrawerLabels
import app.executor.Modifier
import app.executor.ModifierCompanion
import app.graphics.Brush
import app.graphics.Color
import app.graphics.RectangleShapeKt
import app.graphics.SolidColor
import app.input.OffsetMapping
import app.input.TextValue
import app.layout.ColumnScope
import app.material.DrawerItemKt
import app.material.DrawerState
import app.ranges.TextRange
import app.reuse.ReusePolicy
import app.saveable.StateHolder
import app.snapshots.TargetList
import app.subcompose.SubcomposeLayoutKt
import app.subcompose.SubcomposeState
import app.text.TextKt
import app.textfield.CursorBlinkEffect
import app.textfield.CursorDrawer
import app.textfield.TextFieldState
import kotlin.jvm.internal.Lambda

/**
 * Composable scope lambda selected by [kind].
 */
class ComposeScopeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each kind reads arg1 as a different scope type; arg2 is always a non-null Composer and arg3
     * the changed flags.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Change flag used when the scope argument is unchanged
        val unchangedFlag = 2
        // Sentinel returned by rememberedValue when nothing has been stored yet; every remember
        // block compares against it by identity.
        val empty = ComposerDefaults.Empty
        // Cleared to 0 only in kind 2 when the brush is an unspecified SolidColor.
        var drawCursor = 1
        // The captured values are copied to locals once, and each branch casts them to its own
        // types.
        val fourth = this.fourth
        val first = this.first
        val second = this.second
        val third = this.third
        // Kind 1 has no branch of its own, so it runs the else body along with every value other
        // than 0 and 2.
        when (kind) {
            0 -> {
                val holder = arg1 as StateHolder?
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                // The factory is created once per composition slot and kept across recompositions,
                // so later changes to fourth do not replace it.
                composer.startReplaceableGroup(-492369756)
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    val state = fourth as MutableState?
                    val stateLambda = StateLambda(state, 1)
                    // The factory is built from the state holder passed as arg1 and a StateLambda
                    // over fourth; a null holder is passed on unchanged.
                    factory = ItemContentFactory(holder, stateLambda)
                    composer.updateRememberedValue(factory)
                }
                composer.end(false)
                // The slot in this group only ever holds an ItemContentFactory, so the cast holds
                // on every recomposition.
                val contentFactory = factory as ItemContentFactory?
                composer.startReplaceableGroup(-492369756)
                var layoutState = composer.rememberedValue()
                // The SubcomposeState wraps the remembered factory; creating it after the factory
                // block is needed because it takes that factory as input.
                if (layoutState === empty) {
                    val policy = ReusePolicy(contentFactory)
                    layoutState = SubcomposeState(policy)
                    composer.updateRememberedValue(layoutState)
                }
                composer.end(false)
                val subcomposeState = layoutState as SubcomposeState?
                composer.startReplaceableGroup(-1523807258)
                val colors = first as Colors?
                if (colors != null) {
                    // Skipped when first is null; the group is still started and ended so the slot
                    // layout stays the same whether or not colors is present.
                    android.support.v4.media.session.a_2.f(colors, contentFactory, subcomposeState, composer, 576)
                }
                composer.end(false)
                composer.startReplaceableGroup(511388516)
                // Because `or` does not short-circuit, changed is called for both the factory and
                // the function even when the first already changed, so the composer reads the same
                // number of slots on every pass.
                val factoryChanged = composer.changed(contentFactory)
                val function = third as Function2<*, *, *>?
                val invalid = factoryChanged or composer.changed(function)
                var measurePolicy = composer.rememberedValue()
                // The measure policy is rebuilt when either the factory or the function changed by
                // the composer's comparison, otherwise the remembered instance is reused.
                if (invalid || measurePolicy === empty) {
                    measurePolicy = ContentMeasureLambda(contentFactory, 1, function)
                    composer.updateRememberedValue(measurePolicy)
                }
                composer.end(false)
                val policyFunction = measurePolicy as Function2<*, *, *>?
                SubcomposeLayoutKt.subcomposeLayout(subcomposeState, second as Modifier?, policyFunction, composer, 8, 0)
                return Unit
            }
            2 -> {
                val modifier = arg1 as Modifier?
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                // The outer group balances with the single end call before return; both branches
                // of the cursor check must reach it.
                composer.startReplaceableGroup(1634330012)
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // The animatable starts at 1.0 and is kept across recompositions, so the blink
                    // effect started below always drives the same instance.
                    remembered = AnimatableKt.animatable(1.0f)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val cursorAlpha = remembered as FloatAnimatable?
                val brush = first as Brush?
                // An unspecified solid color draws no cursor
                if (brush is SolidColor && brush.value == Color.Unspecified) {
                    drawCursor = 0
                }
                val result: Modifier?
                if ((second as TextFieldState).hasFocus() && TextRange.isCollapsed((third as TextValue).selection) && drawCursor != 0) {
                    val textValue = third as TextValue
                    val selection = textValue.selection
                    val range = TextRange(selection)
                    val blink = CursorBlinkEffect(cursorAlpha, null)
                    // Keyed on the text and the selection range, so the blink effect restarts
                    // whenever either changes.
                    ComposerKt.launchedEffect(textValue.text, range, blink, composer)
                    val fieldState = second as TextFieldState?
                    val fieldBrush = first as Brush?
                    val offsetMapping = fourth as OffsetMapping?
                    val value = third as TextValue?
                    result = androidx.compose.ui.draw.a_2.c(modifier, CursorDrawer(cursorAlpha, offsetMapping, value, fieldState, fieldBrush, 0))
                } else {
                    // In this case the incoming modifier is not returned; only the companion
                    // instance is.
                    result = ModifierCompanion.INSTANCE
                }
                composer.end(false)
                return result
            }
            else -> {
                val scope = arg1 as AnimatedVisibilityScope?
                val composer = arg2 as Composer
                // The flags are read here so the skip check below can combine them with the
                // scope's change state.
                val flags = (arg3 as Number).toInt()
                // If the caller left the scope's change bits empty (flags and 0xe == 0), they are
                // filled from composer.changed: 4 when changed, 2 when not. The masked result 18
                // means nothing changed, so the body may be skipped.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else unchangedFlag) else flags) and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val targets = third as TargetList?
                    val root = first as AnimatedContentRoot
                    // The effect is keyed on the scope, so its disposal runs when that scope
                    // leaves the composition.
                    ComposerKt.disposableEffect(scope, DispatchingLambda(targets, second, root, 23), composer)
                    val sizeMap = root.sizeMap
                    // Records the target size under the key in second; the cast requires the scope
                    // to be an AnimatedVisibilityScopeImpl or it throws.
                    sizeMap.put(second, (scope as AnimatedVisibilityScopeImpl).targetSize)
                    composer.startReplaceableGroup(-492369756)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // One ContentScope is created per slot and passed to fourth on every
                        // recomposition, so the content always receives the same scope instance.
                        remembered = ContentScope()
                        composer.updateRememberedValue(remembered)
                    }
                    composer.end(false)
                    val contentScope = remembered as ContentScope?
                    val flagsArg: Int = 0
                    // fourth must be a four-argument function taking the scope, the key, the
                    // composer and flags; flags 0 means nothing is known to be unchanged.
                    @Suppress("UNCHECKED_CAST")
                    (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentScope, second, composer, flagsArg)
                }
                // Both the skipped path and the full body return Unit.
                return Unit
            }
        }
    }
}

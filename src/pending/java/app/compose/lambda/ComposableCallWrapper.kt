/*
 * Calls clickableText again with the captured arguments, taking the composer from the first
 * parameter and ignoring the second.
 */
package app.compose.lambda

import modifiers.UiModifier
import runtime.ComposeHelpers
import runtime.ComposerHandle
import text.RichText
import text.TextStyleSpec

class ComposableCallWrapper(
    val state: RichText,
    val modifier: UiModifier,
    val palette: TextStyleSpec,
    val enabled: Boolean,
    val flags: Int,
    val flags2: Int,
    val onStart: Function1<Any?, Any?>,
    val onEnd: Function1<Any?, Any?>,
    val mask: Int,
    val mask2: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposerHandle
        // The lowest bit of mask is forced on before the flags are adjusted; mask2 is passed
        // through unchanged.
        val changed = ComposeHelpers.updateChangedFlags(mask or 1)
        clickableText(state, modifier, palette, enabled, flags, flags2, onStart, onEnd, composer, changed, mask2)
    }
}

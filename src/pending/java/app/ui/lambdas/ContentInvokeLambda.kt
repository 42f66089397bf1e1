/*
 * Stores every argument of a Form call and replays it against a Composer whenever invoked, so the
 * content can be run again with the captured values.
 */
package app.ui.lambdas

import app.graphics.Colors
import app.interaction.InteractionSource
import app.model.Form
import app.dispatch3.Composer
import app.runtime.updateChangedFlags
import app.shape.Shape
import app.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentInvokeLambda(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val color: Long,
    val contentColor: Long,
    val shape: Shape,
    val elevation: Float,
    val colors: Colors,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored: the stored changed mask gets its lowest bit set and goes
        // through updateChangedFlags, while defaults is forwarded unchanged.
        Form(
            onClick, modifier, enabled, interactionSource,
            color, contentColor,
            shape, elevation, colors, content,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}

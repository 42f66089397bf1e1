/*
 * Captures the full argument list of TextFieldHost.render and replays it against a Composer when
 * invoked. This lets the text field body run again with the same value, slots, colors, typography
 * and params.
 */
package app.ui.lambdas

import app.focus.FocusState
import app.graphics.Colors
import app.params.TextFieldParams
import app.dispatch3.Composer
import app.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class InvokeBlockLambda(
    val host: TextFieldHost,
    val value: String,
    val innerTextField: Function2<Composer, Int, Unit>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val focusState: FocusState,
    val colors: Colors,
    val singleLine: Boolean,
    val label: Function2<Composer, Int, Unit>,
    val placeholder: Function2<Composer, Int, Unit>,
    val leadingIcon: Function2<Composer, Int, Unit>,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val typography: Typography,
    val params: TextFieldParams,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused. Only the first changed mask gets its lowest bit set before
        // updateChangedFlags, changed1 goes through updateChangedFlags as is, and defaults passes
        // straight through.
        host.render(
            value,
            innerTextField,
            enabled,
            readOnly,
            focusState,
            colors,
            singleLine,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            typography,
            params,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}

/*
 * Turns a keyboard action on a login field into a focus change, chosen once by [kind] when the
 * action is built.
 */
package app.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * A login field's keyboard action: kind 0 (Next on the email) moves on to the password, kind 1
 * (Done on the password) lets go of the focus.
 */
class FocusAction(val focusManager: FocusManager, val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Any kind other than 0 clears focus, not only kind 1.
        if (kind == 0) focusManager.moveFocus(FocusDirection.Down) else focusManager.clearFocus()
    }
}

/*
 * Writes the typed text into one field of the view model's login state.
 */
package app.login

import app.driver.StartupViewModel

/**
 * A login field's change callback: kind 0 takes the typed email, kind 1 the password.
 */
class LoginInputChange(val viewModel: StartupViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        val state = viewModel.state
        // Non-String input, null included, throws. Every kind except 0 sets the password.
        state.value = if (kind == 0) state.value.copy(email = text as String) else state.value.copy(password = text as String)
        return Unit
    }
}

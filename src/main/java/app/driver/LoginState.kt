/*
 * Login form state: the entered email and password, two validation flags and the outcome of the
 * last attempt.
 */
package app.driver

data class LoginState(
    val email: String,
    val password: String,
    val isWeakPass: Boolean,
    val isWrongEmail: Boolean,
    val state: LoginErrorType,
) {
    override fun toString(): String =
        "State(email=$email, password=$password, isWeakPass=$isWeakPass, isWrongEmail=$isWrongEmail, state=$state)"
}

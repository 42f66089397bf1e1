/*
 * A no-op link callback that ignores its Int argument.
 */
package app.login

/**
 * The login screen's link callbacks. The build has no password-reset flow, so "Forgot password?"
 * leads nowhere yet.
 */
object LoginLambdas {
    val onForgotPassword: (Int) -> Unit = {}
}

/*
 * Statuses observed by the login route, which moves on to the ELD connection only on Success.
 */
package app.driver

/**
 * The login screen's status: idle, signing in, signed in, or the sign-in step or failure that
 * stopped it.
 */
enum class LoginErrorType {
    Init, Loading, Success, InvalidCredentials, ResetPassword, CompletePassword, ConfirmSignUp, CustomChallenge, SmsMfa, Error
}

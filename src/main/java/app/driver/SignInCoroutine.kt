/*
 * Runs one sign-in attempt for a StartupViewModel. It reads the email and password from the
 * owner's state, passes them as Credentials to the owner's loginUser, and writes the outcome back
 * into the same state as a LoginErrorType. The AuthStep of a successful result maps onto its own
 * LoginErrorType, and only DONE also calls sendAppVersion.fetch. Any failed result becomes
 * LoginErrorType.Error. Each write copies the current value, so email, password and the validation
 * flags are kept.
 */
package app.driver

import app.login.Credentials
import app.result2.ErrorResult as Failure
import app.result2.SuccessResult as Success
import eld.model.AuthStep as SignInStep

class SignInCoroutine(private val owner: StartupViewModel){
    suspend operator fun invoke(){
        val eventBus = owner.loginUser
        with(owner.state){
            // The email is lowercased before it is sent; the password goes unchanged.
            val email = value.email.lowercase()
            val password = value.password
            // Suspends until the login call returns either a success carrying an AuthStep or a
            // failure.
            val result = eventBus(
                Credentials(
                    username = email,
                    password = password
                )
            )
            when (result) {
                is Success -> {
                    when (result.data) {
                        SignInStep.DONE -> {
                            // Fetch completes before the state turns to Success, so observers see
                            // Success only after it returns.
                            owner.sendAppVersion.fetch()
                            value = value.copy(
                                state = LoginErrorType.Success
                            )
                        }

                        // Each step that is not DONE changes only the state field, to a
                        // LoginErrorType of its own.
                        SignInStep.INVALID_CREDENTIALS -> {
                            value = value.copy(
                                state = LoginErrorType.InvalidCredentials
                            )
                        }

                        SignInStep.RESET_PASSWORD -> {
                            value = value.copy(
                                state = LoginErrorType.ResetPassword
                            )
                        }

                        SignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD -> {
                            value = value.copy(
                                state = LoginErrorType.CompletePassword
                            )
                        }

                        SignInStep.CONFIRM_SIGN_UP -> {
                            value = value.copy(
                                state = LoginErrorType.ConfirmSignUp
                            )
                        }

                        SignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE -> {
                            value = value.copy(
                                state = LoginErrorType.CustomChallenge
                            )
                        }

                        SignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE -> {
                            value = value.copy(
                                state = LoginErrorType.SmsMfa
                            )
                        }
                    }
                }

                is Failure -> {
                    // Every failure collapses to the single Error type, and no detail from the
                    // failure is kept in state.
                    value = value.copy(
                        state = LoginErrorType.Error
                    )
                }
            }
        }
    }
}

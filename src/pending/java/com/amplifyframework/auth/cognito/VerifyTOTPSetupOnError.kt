/*
 * Reports a failed TOTP setup verification by converting the exception through the plugin's
 * toAuthException and passing the result to onError.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer

internal fun verifyTOTPSetupOnError(
    onError: Consumer<AuthException>,
    amplifyAuthCognitoPlugin: AWSCognitoAuthPlugin,
    e: Exception
) {
    onError.accept(amplifyAuthCognitoPlugin.toAuthException(e))
}

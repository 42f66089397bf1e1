/*
 * Completes a successful TOTP setup verification by invoking the onSuccess action.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.core.Action

internal fun verifyTOTPSetupOnSuccess(onSuccess: Action) {
    onSuccess.call()
}

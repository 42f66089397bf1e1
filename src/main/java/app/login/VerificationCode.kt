/*
 * Pairs a verification code with its channel; toString hides the code.
 */
package app.login

import eld.model.NotificationChannel

public data class VerificationCode(val code: String, val type: NotificationChannel) {
    override fun toString(): String = "Params(code=***, type=$type)"
}

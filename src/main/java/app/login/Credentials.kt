/*
 * Holds login username and password; toString masks the password.
 */
package app.login

public data class Credentials(val username: String?, val password: String) {
    override fun toString(): String = "Params(username=$username, password=***)"
}

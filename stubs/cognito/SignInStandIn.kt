// Stand-in for the Cognito user-pool sign-in: accepts the drivers seeded in stubs/seed.json and keeps the session in memory.
package cognito

import org.json.JSONObject
import java.io.File
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * signIn checks the seeded email (any case) and password; the session then holds the driver's user
 * id and a token for the Authorization header, which [userIdOf] (the backend stand-in) reads back.
 */
class SignInStandIn(seedFile: File = File(SEED)) {
    /** Wrong user name or password; the app reads it as INVALID_CREDENTIALS. */
    class NotAuthorizedException(message: String) : Exception(message)

    /** No driver is signed in. */
    class SignedOutException : Exception("There is no user signed in.")

    data class Session(val isSignedIn: Boolean, val userId: String? = null, val username: String? = null, val token: String? = null)

    private val seed = JSONObject(seedFile.readText())
    private val drivers = seed.getJSONArray("drivers").let { a -> List(a.length()) { a.getJSONObject(it) } }

    @Volatile
    var session = Session(false)
        private set

    /** Returns the next step, "DONE", or throws [NotAuthorizedException]. */
    fun signIn(username: String, password: String): String {
        val driver = drivers.firstOrNull { it.getString("email").equals(username, true) && it.getString("password") == password }
            ?: throw NotAuthorizedException("Incorrect username or password.")
        val userId = driver.getString("userId")
        session = Session(true, userId, driver.getString("email"), token(userId, seed.getString("tokenKey")))
        return "DONE"
    }

    fun userId(): String = session.userId ?: throw SignedOutException()

    fun token(): String = session.token ?: throw SignedOutException()

    fun signOut() {
        session = Session(false)
    }

    companion object {
        const val SEED = "stubs/seed.json"

        /**
         * A token here is the user id and an HMAC-SHA256 hex of it, with no expiry; Cognito issues
         * signed JWTs that expire, so a session here never needs refreshing.
         */
        fun token(userId: String, key: String) = "$userId.${sign(userId, key)}"

        /** The user id a token was issued for, or null when it was not issued with [key]. */
        fun userIdOf(token: String?, key: String): String? =
            token?.substringBeforeLast('.', "")?.takeIf { it.isNotEmpty() && token == token(it, key) }

        private fun sign(userId: String, key: String) = Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
            doFinal(userId.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}

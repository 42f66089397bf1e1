/*
 * Posts one GraphQL query over HTTP, maps an authorization refusal to an exception and everything
 * else to an AppsyncResult.
 */
package app.datasource

import app.appsync.AppsyncResult
import cognito.SignInStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import settings.ConfigLoader

/**
 * Sends GraphQL to the config's appsyncUrl with the signed-in driver's token in Authorization.
 * A refused token throws with an [AuthException] cause, which AppsyncExecutor reads as a logout.
 */
class AppsyncDataSource(private val configLoader: ConfigLoader, private val signIn: SignInStandIn) {
    class AuthException(message: String) : Exception(message)

    /**
     * One client per data source, reused for every call so its connection pool is shared.
     */
    private val client = OkHttpClient()

    suspend fun execute(query: String): AppsyncResult {
        val url = configLoader.config().appsyncUrl
        /**
         * Variables are always empty: values travel inlined in the query text.
         */
        val body = JSONObject().put("query", query).put("variables", JSONObject()).toString()
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType()))
            .apply { signIn.session.token?.let { header("Authorization", it) } }.build()
        /**
         * The blocking call runs on the IO dispatcher; use closes the response.
         */
        val (code, json) = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { it.code to JSONObject(it.body!!.string()) }
        }
        val errors = json.optJSONArray("errors")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty()
        /**
         * HTTP 401, or any error of type UnauthorizedException even on HTTP 200, throws. The
         * cause's message is the first error's text, or "HTTP 401". Other non-success statuses do
         * not throw here.
         */
        if (code == 401 || errors.any { it.optString("errorType") == "UnauthorizedException" }) {
            throw IllegalStateException("GraphQL request refused ($code)", AuthException(errors.firstOrNull()?.optString("message") ?: "HTTP $code"))
        }
        /**
         * A JSON null data becomes Kotlin null; otherwise the data object is turned back into text
         * for the caller's serializer.
         */
        return AppsyncResult(json.opt("data")?.takeIf { it != JSONObject.NULL }?.toString(), errors.map { it.optString("message") })
    }
}

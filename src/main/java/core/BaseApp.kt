/*
 * Keeps the process-wide DI container and builds AwsConfig from a bundled JSON asset.
 */
package core

import android.content.Context
import app.result2.AwsConfig
import org.json.JSONObject
import org.kodein.di.DI

/**
 * Holds the app's one DI container and reads the AWS settings shipped in assets/aws-config.json.
 */
object BaseApp {
    lateinit var di: DI

    fun loadConfig(context: Context): AwsConfig {
        // Reads the whole asset into memory and closes the reader; a missing asset or malformed
        // JSON throws to the caller.
        val json = JSONObject(context.assets.open("aws-config.json").bufferedReader().use { it.readText() })
        // Required keys throw JSONException when absent, the two ARNs turn absent or empty into
        // null, and a set appsync.url system property overrides the file's value.
        return AwsConfig(
            userPoolId = json.getString("userPoolId"),
            userPoolClientId = json.getString("userPoolClientId"),
            identityPoolId = json.getString("identityPoolId"),
            geoMapArn = json.optString("geoMapArn").ifEmpty { null },
            geoRouteArn = json.optString("geoRouteArn").ifEmpty { null },
            appsyncUrl = System.getProperty("appsync.url") ?: json.getString("appsyncUrl"),
            awsRegion = json.getString("awsRegion"),
            logGroup = json.getString("logGroup"),
        )
    }
}

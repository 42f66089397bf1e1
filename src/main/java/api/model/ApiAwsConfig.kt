/*
 * Holds the sign-in pool IDs, optional map and route ARNs, AppSync URL, region and log group, read
 * and written by ApiAwsConfigSerializer.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiAwsConfigSerializer::class)
data class ApiAwsConfig(
    val userPoolId: String,
    val userPoolClientId: String,
    val identityPoolId: String,
    val geoMapArn: String? = null,
    val geoRouteArn: String? = null,
    val appsyncUrl: String,
    val awsRegion: String = "us-east-1",
    val logGroup: String = "your-android-log-group"
) {
    companion object {

    }
}

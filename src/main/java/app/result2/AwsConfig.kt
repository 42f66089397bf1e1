/*
 * Bundles the pool ids, AppSync URL, region and log group; only the map and route ARNs may be
 * null.
 */
package app.result2

data class AwsConfig(
    
    val userPoolId: String,
    val userPoolClientId: String,
    val identityPoolId: String,
    val geoMapArn: String?,
    val geoRouteArn: String?,
    val appsyncUrl: String,
    val awsRegion: String,
    val logGroup: String
)

package app.appsync

/**
 * What an AppSync call returned: the GraphQL "data" object as JSON text (null when absent) and the
 * error messages.
 */
data class AppsyncResult(val data: String?, val error: List<String>)

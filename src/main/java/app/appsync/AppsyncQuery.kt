/*
 * The contract every AppSync request implements: query text out, typed response back.
 */
package app.appsync

/**
 * A GraphQL request: the query text sent to AppSync and how its result is decoded.
 */
interface AppsyncQuery<T> {
    fun query(): String
    fun parse(json: AppsyncResult): AppsyncResponse<T>
}

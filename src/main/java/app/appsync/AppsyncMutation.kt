/*
 * Wraps a raw mutation selection in a fixed operation and decodes a typed reply.
 */
package app.appsync

import kotlinx.serialization.KSerializer

/** A mutation whose selection is [body]; its data is decoded with [serializer]. */
class AppsyncMutation<T>(private val body: String, private val serializer: KSerializer<T>) : AppsyncQuery<T> {
    override fun query() = "mutation MyMutation { $body }"
    /**
     * Null data stays null; the error list passes through unchanged.
     */
    override fun parse(json: AppsyncResult) = AppsyncResponse(json.data?.let { AppsyncResponse.json.decodeFromString(serializer, it) }, json.error)
}

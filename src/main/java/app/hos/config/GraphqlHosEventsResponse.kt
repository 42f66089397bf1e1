/*
 * Wraps one hosEventsByMe payload, serialized by HosEventListDataSerializer; toString prints it as
 * Data(...).
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = HosEventListDataSerializer::class)
data class GraphqlHosEventsResponse(
    val hosEventsByMe: HosEventListPayload
) {
    override fun toString(): String = "Data(hosEventsByMe=$hosEventsByMe)"
}

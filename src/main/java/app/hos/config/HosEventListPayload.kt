/*
 * Holds the list of ApiHosEvent. Its companion holds the single list serializer that
 * HosEventListPayloadSerializer reads at index 0 everywhere.
 */
package app.hos.config

import api.model.ApiHosEvent
import api.model.ApiHosEventSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HosEventListPayloadSerializer::class)
data class HosEventListPayload(
    val payload: List<ApiHosEvent>
) {
    override fun toString(): String = "Payload(payload=$payload)"

    companion object {
        val payloadSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ApiHosEventSerializer))
    }
}

/*
 * Holds the list of certification days. Its companion holds the one list serializer that
 * HosCertListPayloadSerializer reads at index 0 for the descriptor, decoding and encoding.
 */
package app.hos.config

import api.model.ApiCertDay
import api.model.ApiCertDaySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HosCertListPayloadSerializer::class)
public data class HosCertListPayload(
    val payload: List<ApiCertDay>
) {
    override fun toString(): String = "Payload(payload=$payload)"

    public companion object {
        public val payloadSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ApiCertDaySerializer))
    }
}

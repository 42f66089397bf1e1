/*
 * Holds one required ApiEld under payload, handled by EldPayloadSerializer.
 */
package app.hos.config

import api.model.ApiEld
import kotlinx.serialization.Serializable

@Serializable(with = EldPayloadSerializer::class)
data class EldPayload(
    val payload: ApiEld
)

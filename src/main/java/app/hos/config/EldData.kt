/*
 * Holds one required EldPayload under hosEld, handled by EldDataSerializer.
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = EldDataSerializer::class)
data class EldData(
    val hosEld: EldPayload
)

/*
 * Pairs a date string with a certified flag, serialized by CertDaySerializer.
 */
package app.result2

import kotlinx.serialization.Serializable

@Serializable(with = CertDaySerializer::class)
data class CertDay(
    val date: String,
    val isCertified: Boolean
) {
    companion object
}

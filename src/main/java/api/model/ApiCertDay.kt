/*
 * Holds a date string and certified flag, both required when decoded.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiCertDaySerializer::class)
data class ApiCertDay(
    var date: String,
    var isCertified: Boolean,
)

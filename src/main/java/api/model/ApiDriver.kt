/*
 * Driver record of six required strings and three required flags, decoded and encoded by
 * ApiDriverSerializer.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiDriverSerializer::class)
data class ApiDriver(
    val id: String,
    val firstName: String,
    val lastName: String,
    val licenseNumber: String,
    val licenseState: String,
    val dutyStatus: String,
    val isEnabledPC: Boolean,
    val isEnabledYM: Boolean,
    val isAllowUpdateMacAddress: Boolean,
)

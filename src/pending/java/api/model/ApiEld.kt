package api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present, including the nullable ones.
 */
@Serializable
internal data class ApiEld(
    val activeDriver: String,
    val debugMode: Boolean,
    val eldVersion: String,
    val driver: ApiDriver,
    val carrier: ApiCarrier,
    val device: ApiDevice?,
    val coDriver: ApiBasicDriver?,
    val truck: ApiTruck?,
    val trailerList: List<ApiTrailer>,
    val shippingDocList: List<String>,
)

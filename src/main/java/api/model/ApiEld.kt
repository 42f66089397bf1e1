/*
 * Holds the driver, carrier, device, vehicle, trailer and shipping-document data of one ELD
 * record, and is encoded and decoded through ApiEldSerializer.
 */
package api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ApiEldSerializer::class)
data class ApiEld(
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
) {
    companion object {
        /**
         * Indexed by constructor position: slot 8 is the trailerList serializer and slot 9 the
         * shippingDocList serializer. Every other slot is null.
         */
        internal val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, null, ListSerializer(ApiTrailerSerializer), ListSerializer(String.serializer()))
    }
}

/*
 * Models one hours-of-service event with its code, timestamp, optional engine, mileage and
 * location readings, and a list of comments. It is encoded and decoded by ApiHosEventSerializer,
 * which takes the comment-list serializer from fieldSerializers[8].
 */
package api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ApiHosEventSerializer::class)
data class ApiHosEvent(
    val error: String?,
    val eventCode: String,
    val eventTimestamp: Double,
    val origin: String?,
    val certifiedDate: String?,
    val totalEngineHours: Float?,
    val totalVehicleMiles: Float?,
    val location: ApiHosLocation?,
    val comments: List<ApiHosEventComment>,
) {
    companion object {
        // Serializers by element index; only the comment list needs a dedicated one
        internal val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, null, ListSerializer(ApiHosEventCommentSerializer))
    }
}

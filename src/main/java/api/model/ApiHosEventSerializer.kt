/*
 * Encodes and decodes ApiHosEvent as a structure of nine elements, using the same loop-and-bitmask
 * pattern as the comment serializer but with nullable elements and a nested list. The descriptor,
 * childSerializers, deserialize and serialize share the element order 0 to 8. Each of them takes
 * the comment-list serializer from ApiHosEvent.fieldSerializers[8], which in turn uses
 * ApiHosEventCommentSerializer for each comment. Nullable properties go through the
 * nullable-serializable encode and decode calls. Decoding requires the key of every element to be
 * present, including the nullable ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ApiHosEventSerializer : GeneratedSerializer<ApiHosEvent> {
    /**
     * Nullable properties get nullable descriptors. The indices follow declaration order and line
     * up with the ApiHosEvent constructor parameters.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.peldano.shared.data.network.model.ApiHosEvent") {
        element("error", String.serializer().nullable.descriptor)
        element("eventCode", String.serializer().descriptor)
        element("eventTimestamp", Double.serializer().descriptor)
        element("origin", String.serializer().nullable.descriptor)
        element("certifiedDate", String.serializer().nullable.descriptor)
        element("totalEngineHours", Float.serializer().nullable.descriptor)
        element("totalVehicleMiles", Float.serializer().nullable.descriptor)
        element("location", ApiHosLocationSerializer.nullable.descriptor)
        // Reading the descriptor from fieldSerializers[8] keeps it the same as the serializer used
        // for decoding and encoding comments; the !! depends on that slot being non-null in
        // ApiHosEvent.
        element("comments", ApiHosEvent.`fieldSerializers`[8]!!.descriptor)
    }
    /**
     * Must match the descriptor element by element, with a nullable wrapper wherever the property
     * type is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldSerializers = ApiHosEvent.`fieldSerializers`
        return arrayOf(
            String.serializer().nullable,
            String.serializer(),
            Double.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
            ApiHosLocationSerializer.nullable,
            fieldSerializers[8]!!
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ApiHosEvent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val fieldSerializers = ApiHosEvent.`fieldSerializers`
        var error: String? = null
        var eventCode: String? = null
        // Placeholder only, because a missing eventTimestamp fails the mask check first.
        var eventTimestamp: Double = 0.0
        var origin: String? = null
        var certifiedDate: String? = null
        var totalEngineHours: Float? = null
        var totalVehicleMiles: Float? = null
        var location: ApiHosLocation? = null
        // Nullable here only so that an absent list can be detected; after the mask check it is
        // always set.
        var comments: List<ApiHosEventComment>? = null
        var isEof = true
        var idx = 0
        while (isEof) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isEof = false
                0 -> {
                    // An explicit null still sets the bit, so a key sent as null passes the check
                    // below, while a key left out fails it.
                    error = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), error)
                    idx = idx or 1
                }
                1 -> {
                    eventCode = compositeDecoder.decodeStringElement(descriptor, 1)
                    idx = idx or 2
                }
                2 -> {
                    eventTimestamp = compositeDecoder.decodeDoubleElement(descriptor, 2)
                    idx = idx or 4
                }
                3 -> {
                    origin = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), origin)
                    idx = idx or 8
                }
                4 -> {
                    certifiedDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), certifiedDate)
                    // From element 4 onward the masks are written in hex: 0x10 is 16, up to 0x100
                    // (256) for element 8.
                    idx = idx or 0x10
                }
                5 -> {
                    totalEngineHours = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Float.serializer(), totalEngineHours)
                    idx = idx or 0x20
                }
                6 -> {
                    totalVehicleMiles = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Float.serializer(), totalVehicleMiles)
                    idx = idx or 0x40
                }
                7 -> {
                    location = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ApiHosLocationSerializer, location)
                    idx = idx or 0x80
                }
                8 -> {
                    // The unchecked cast holds only while fieldSerializers[8] serializes a List of
                    // ApiHosEventComment; giving that slot another type would fail at run time,
                    // not at compile time.
                    comments = compositeDecoder.decodeSerializableElement(descriptor, 8, fieldSerializers[8] as KSerializer<List<ApiHosEventComment>>, comments)
                    idx = idx or 0x100
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Runs before the mask check, so the structure is closed even when an element is missing.
        compositeDecoder.endStructure(descriptor)
        // Every one of the nine elements is required
        if ((idx and 0x1ff) != 0x1ff) {
            throwMissingFieldException(idx, 0x1ff, descriptor)
        }
        // The !! on eventCode and comments cannot throw once the mask check has passed; the
        // nullable properties are passed on exactly as decoded.
        return ApiHosEvent(error, (eventCode!!), eventTimestamp, origin, certifiedDate, totalEngineHours, totalVehicleMiles, location, (comments!!))
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ApiHosEvent) {
        val fieldSerializers = ApiHosEvent.`fieldSerializers`
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null properties go to the format through the nullable call rather than being left out
        // here.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.error)
        compositeEncoder.encodeStringElement(descriptor, 1, value.eventCode)
        compositeEncoder.encodeDoubleElement(descriptor, 2, value.eventTimestamp)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.origin)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.certifiedDate)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Float.serializer(), value.totalEngineHours)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Float.serializer(), value.totalVehicleMiles)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, ApiHosLocationSerializer, value.location)
        // Uses the same cast list serializer as deserialize, so comments round-trip through
        // ApiHosEventCommentSerializer.
        compositeEncoder.encodeSerializableElement(descriptor, 8, fieldSerializers[8] as KSerializer<List<ApiHosEventComment>>, value.comments)
        compositeEncoder.endStructure(descriptor)
    }
}

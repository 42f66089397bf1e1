/*
 * Encodes and decodes ApiHosEventComment as a structure of four elements: text, driver location,
 * originator and a Double timestamp. The descriptor fixes the index of each element, and
 * deserialize and serialize both address elements by those indices, so reordering the descriptor
 * means changing both methods. While decoding, a bitmask records which elements were seen, and
 * input that lacks any of them is rejected. The file-level suppression lets the code call
 * kotlinx.serialization internals such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ApiHosEventCommentSerializer : GeneratedSerializer<ApiHosEventComment> {
    /**
     * Declaration order sets the indices 0 to 3 that the when branches and the encode calls use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.peldano.shared.data.network.model.ApiHosEventComment") {
        element("text", String.serializer().descriptor)
        element("driverLocation", String.serializer().descriptor)
        element("originator", String.serializer().descriptor)
        element("timestamp", Double.serializer().descriptor)
    }
    /**
     * Holds one serializer per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer()
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Takes elements in whatever order the format reports them, stores each value and sets its
     * bit. The loop stops when decodeElementIndex returns -1.
     */
    override fun deserialize(decoder: Decoder): ApiHosEventComment {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // 0.0 is only a placeholder, because a missing timestamp fails the mask check before the
        // constructor call.
        var decodedTimestamp: Double = 0.0
        var decodedText: String? = null
        var decodedDriverLocation: String? = null
        var decodedOriginator: String? = null
        // Stays true until the -1 branch clears it.
        var isEof = true
        var idx = 0
        while (isEof) {
            // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isEof = false
                0 -> {
                    decodedText = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Bits 1, 2, 4 and 8 stand for elements 0, 1, 2 and 3.
                    idx = idx or 1
                }
                1 -> {
                    decodedDriverLocation = compositeDecoder.decodeStringElement(descriptor, 1)
                    idx = idx or 2
                }
                2 -> {
                    decodedOriginator = compositeDecoder.decodeStringElement(descriptor, 2)
                    idx = idx or 4
                }
                3 -> {
                    decodedTimestamp = compositeDecoder.decodeDoubleElement(descriptor, 3)
                    idx = idx or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before the mask check, so endStructure still runs when a field
        // turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // All four elements are required
        if ((idx and 0xf) != 15) {
            // Example: if only text, driverLocation and originator arrive, idx is 7; 7 and 0xf is
            // 7, not 15, so this throws and names timestamp (bit 8) as missing.
            throwMissingFieldException(idx, 15, descriptor)
        }
        // The check above has passed, so the !! here cannot throw.
        return ApiHosEventComment(decodedText!!, decodedDriverLocation!!, decodedOriginator!!, decodedTimestamp)
    }
    /**
     * Writes all four elements in index order, with nothing skipped.
     */
    override fun serialize(encoder: Encoder, value: ApiHosEventComment) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.text)
        compositeEncoder.encodeStringElement(descriptor, 1, value.driverLocation)
        compositeEncoder.encodeStringElement(descriptor, 2, value.originator)
        compositeEncoder.encodeDoubleElement(descriptor, 3, value.timestamp)
        compositeEncoder.endStructure(descriptor)
    }
}

/*
 * Serializer that turns an object with the required boolean hosSyncComments into
 * HosSyncCommentsConfig and back. While decoding, it loops over element indices until the decoder
 * reports it is done, and setting bit 0 of a mask marks the field as read. The mask decides
 * whether a MissingFieldException is thrown and is then passed to the constructor beside the
 * value. Encoding writes just the boolean at index 0.
 */
package app.hos.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SyncCommentsDataSerializer : GeneratedSerializer<HosSyncCommentsConfig> {

    override val descriptor: SerialDescriptor

    /**
     * Describes hosSyncComments as a required boolean at element index 0, the index deserialize
     * and serialize use.
     */
    init {
        val serialClassDesc =
            buildClassSerialDescriptor("com.peldano.shared.data.graphql.MutationSyncComments.Data") {
                element("hosSyncComments", Boolean.serializer().descriptor, isOptional = false)
            }
        descriptor = serialClassDesc
    }

    /**
     * The single child serializer, aligned with element 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer()
        )

    override fun deserialize(decoder: Decoder): HosSyncCommentsConfig {
        var isDecodingDone = false
        // Presence mask: bit 0 turns on after hosSyncComments is decoded, giving 1 for a present
        // field and 0 for an absent one.
        var index = 0

        var hosSyncComments: Boolean? = null

        decoder.decodeStructure(descriptor) {
            while (!isDecodingDone) {
                // Element 0 is read; DECODE_DONE finishes, and an index outside these throws
                // SerializationException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        hosSyncComments = decodeBooleanElement(descriptor, 0)
                        index = index or 0b00000001
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        isDecodingDone = true
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }

        // The field is required
        if ((index and 0b00000001) != 0b00000001) {
            // Thrown when decoding finished without the field; for {} the mask stays 0, and 0 and
            // 1 gives 0.
            throw MissingFieldException("hosSyncComments", descriptor.serialName)
        }

        // The mask goes in as the first argument and equals 1 here; the cast is safe from failure
        // because the check above required the field.
        return HosSyncCommentsConfig(
            index, hosSyncComments as Boolean,
        )
    }

    /**
     * The field is always emitted, matching deserialize, which refuses input without it.
     */
    override fun serialize(encoder: Encoder, value: HosSyncCommentsConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.hosSyncComments)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}

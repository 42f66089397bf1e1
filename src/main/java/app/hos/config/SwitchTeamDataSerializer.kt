/*
 * Serializer that converts between SwitchTeamConfig and an object holding one required boolean
 * named switchTeam. The decoding loop takes element indices until the decoder signals completion
 * and records the field in a bit mask. Missing input raises MissingFieldException, and on success
 * the mask is passed to the constructor with the decoded flag. Serialization emits the flag as
 * element 0.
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
internal object SwitchTeamDataSerializer : GeneratedSerializer<SwitchTeamConfig> {

    override val descriptor: SerialDescriptor

    /**
     * The descriptor has a single required boolean element, switchTeam, at index 0, and both
     * directions read and write that index.
     */
    init {
        val serialClassDesc =
            buildClassSerialDescriptor("com.peldano.shared.data.graphql.MutationSwitchTeam.Data") {
                element("switchTeam", Boolean.serializer().descriptor, isOptional = false)
            }
        descriptor = serialClassDesc
    }

    /**
     * Lists the boolean serializer for element 0, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer()
        )

    override fun deserialize(decoder: Decoder): SwitchTeamConfig {
        var isDecodingDone = false
        // Tracks which fields arrived; reading switchTeam ORs in bit 0, so the value is 1 when
        // present and stays 0 otherwise.
        var index = 0

        var switchTeam: Boolean? = null

        decoder.decodeStructure(descriptor) {
            while (!isDecodingDone) {
                // Only index 0 is a known field; DECODE_DONE stops the loop and anything else
                // throws SerializationException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        switchTeam = decodeBooleanElement(descriptor, 0)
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
            // An input such as {} never hits index 0, leaving the mask at 0, so the check fails
            // and this is thrown.
            throw MissingFieldException("switchTeam", descriptor.serialName)
        }

        // Receives the mask first, which is 1 on every path that gets here; the check above
        // ensures switchTeam is non-null before the cast.
        return SwitchTeamConfig(
            index, switchTeam as Boolean,
        )
    }

    /**
     * Writes switchTeam unconditionally, keeping encoded output readable by deserialize.
     */
    override fun serialize(encoder: Encoder, value: SwitchTeamConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.switchTeam)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}

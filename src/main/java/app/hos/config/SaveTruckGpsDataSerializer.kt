/*
 * Serializer that maps an object with one required boolean, saveTruckGps, to and from
 * SaveTruckGpsConfig. Decoding reads element indices until the decoder reports done and notes each
 * field it sees in a bit mask. It then rejects input without the field and hands the mask to the
 * constructor along with the value. Encoding writes the one boolean at element index 0.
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
internal object SaveTruckGpsDataSerializer : GeneratedSerializer<SaveTruckGpsConfig> {

    override val descriptor: SerialDescriptor

    /**
     * Declares saveTruckGps as a required boolean at element index 0, and deserialize and
     * serialize both rely on that index.
     */
    init {
        val serialClassDesc =
            buildClassSerialDescriptor("com.peldano.shared.data.graphql.SaveTruckGps.Data") {
                element("saveTruckGps", Boolean.serializer().descriptor, isOptional = false)
            }
        descriptor = serialClassDesc
    }

    /**
     * One serializer, in the same order as the descriptor's single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer()
        )

    override fun deserialize(decoder: Decoder): SaveTruckGpsConfig {
        var isDecodingDone = false
        // Bit mask of fields seen: bit 0 is set once saveTruckGps is read, so it ends as 1 if the
        // field was present and 0 if not.
        var index = 0

        var saveTruckGps: Boolean? = null

        decoder.decodeStructure(descriptor) {
            while (!isDecodingDone) {
                // Index 0 is the only field; DECODE_DONE ends the loop, and any other index raises
                // SerializationException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        saveTruckGps = decodeBooleanElement(descriptor, 0)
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
            // Reached when the object closed without the field, for example {} leaves index at 0,
            // and 0 and 1 is 0, not 1.
            throw MissingFieldException("saveTruckGps", descriptor.serialName)
        }

        // The mask is the first argument, so a successful decode always passes 1; the cast cannot
        // fail because the mask check proved the value was assigned.
        return SaveTruckGpsConfig(
            index, saveTruckGps as Boolean,
        )
    }

    /**
     * Always writes the field, so output meets deserialize's requirement that it be present.
     */
    override fun serialize(encoder: Encoder, value: SaveTruckGpsConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.saveTruckGps)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}

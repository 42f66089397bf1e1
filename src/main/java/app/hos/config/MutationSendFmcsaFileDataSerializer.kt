/*
 * Reads and writes HosSendOutputFileConfig as a one-element structure holding the required boolean
 * hosSendOutputFile. deserialize pulls element indexes until DECODE_DONE, flags element 0 in seen,
 * and throws after endStructure when the flag is absent. serialize writes the single boolean
 * between beginStructure and endStructure. The file suppression opens library-internal members
 * such as throwMissingFieldException to this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MutationSendFmcsaFileDataSerializer : GeneratedSerializer<HosSendOutputFileConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.MutationSendFMCSAFile.Data", this, 1).apply {
            // Marked not optional, so input that lacks this key fails the seen check rather than
            // defaulting to false.
            addElement("hosSendOutputFile", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): HosSendOutputFileConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var hosSendOutputFile = false
        var seen = 0
        var decodingDone = false

        // No element order is assumed; a repeated key just overwrites hosSendOutputFile, and any
        // index other than 0 throws UnknownFieldException.
        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    hosSendOutputFile = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reaching this line means bit 0 is set, so the seen value handed to the constructor is
        // always 1.
        return HosSendOutputFileConfig(seen, hosSendOutputFile)
    }

    override fun serialize(encoder: Encoder, value: HosSendOutputFileConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.hosSendOutputFile)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

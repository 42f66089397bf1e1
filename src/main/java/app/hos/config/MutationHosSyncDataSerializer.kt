/*
 * Reads and writes HosSyncEventsConfig as a structure with one required boolean element,
 * hosSyncEvents. The descriptor declares that element and childSerializers supplies its
 * serializer. deserialize loops over the indexes the decoder reports until DECODE_DONE, notes
 * element 0 in seen, and checks that flag after endStructure. The file-level suppression lets the
 * code use library-internal declarations such as PluginGeneratedSerialDescriptor and
 * throwMissingFieldException.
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
object MutationHosSyncDataSerializer : GeneratedSerializer<HosSyncEventsConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.peldano.shared.data.graphql.MutationHosSync.Data", this, 1).apply {
            // The false argument makes the element required, so a missing key ends in
            // throwMissingFieldException instead of a false default.
            addElement("hosSyncEvents", false)
        }

    /**
     * The descriptor built with this object takes its child descriptors from here, so slot 0 must
     * stay the boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): HosSyncEventsConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var hosSyncEvents = false
        var seen = 0
        var decodingDone = false

        while (!decodingDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = true
                0 -> {
                    hosSyncEvents = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The seen mask goes to the constructor along with the flag; once the check above passes
        // it is always 1.
        return HosSyncEventsConfig(seen, hosSyncEvents)
    }

    override fun serialize(encoder: Encoder, value: HosSyncEventsConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.hosSyncEvents)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

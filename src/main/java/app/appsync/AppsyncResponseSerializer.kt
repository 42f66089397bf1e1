/*
 * Encodes and decodes AppsyncResponse as a two-element structure, data then error, using a
 * caller-supplied serializer for the data. Serialization writes data as nullable element 0 and the
 * error list as element 1. Deserialization accepts elements in whatever order the decoder reports
 * them and records each one seen in a bit mask. It rejects input that lacks either element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appsync

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal class AppsyncResponseSerializer<T0 : Any>(private val typeSerial0Serializer: KSerializer<T0>) : GeneratedSerializer<AppsyncResponse<T0>> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.appsync.AppsyncResponse", this, 2).apply {
        addElement("data", false)
        addElement("error", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Data is wrapped as nullable to match the T0? field; the error serializer comes from the
        // shared table, whose slot 1 is never null.
        return arrayOf(typeSerial0Serializer.nullable, AppsyncResponse.fieldSerializers[1]!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0Serializer)
    }

    override fun serialize(encoder: Encoder, value: AppsyncResponse<T0>) {
        val kOutput = encoder.beginStructure(descriptor)
        kOutput.encodeNullableSerializableElement(descriptor, 0, typeSerial0Serializer, value.data)
        kOutput.encodeSerializableElement(descriptor, 1, AppsyncResponse.fieldSerializers[1] as KSerializer<List<String>>, value.error)
        kOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppsyncResponse<T0> {
        val descriptor = descriptor
        val kInput = decoder.beginStructure(descriptor)
        val lSerializer0: KSerializer<T0> = typeSerial0Serializer
        val jsonTransformingSerializers = AppsyncResponse.fieldSerializers
        var data: T0? = null
        var error: List<String>? = null
        var reading = true
        // Bit 1 marks data seen and bit 2 marks error seen; for input with only data, flag ends at
        // 1, so flag and 3 is not 3 and the missing-field error is thrown.
        var flag = 0
        while (reading) {
            val index = kInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    data = kInput.decodeNullableSerializableElement(descriptor, 0, lSerializer0, data)
                    flag = flag or 1
                }
                1 -> {
                    error = kInput.decodeSerializableElement(descriptor, 1, jsonTransformingSerializers[1] as KSerializer<List<String>>, error)
                    flag = flag or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        kInput.endStructure(descriptor)
        // Both elements are required
        if (3 != (flag and 3)) {
            throwMissingFieldException(flag, 3, AppsyncResponse.cachedDescriptor)
        }
        // error cannot be null here, because the mask check above throws unless element 1 was
        // decoded.
        return AppsyncResponse(data, error!!)
    }
}

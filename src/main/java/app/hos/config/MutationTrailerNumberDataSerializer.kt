/*
 * Converts MutationTrailerNumberData to and from a structure with one required element,
 * updateTrailerByDriver, whose contents UpdateTrailerNumberSerializer handles. deserialize loops
 * over element indices until DECODE_DONE, closes the structure and then fails if the element never
 * came. serialize writes the element inside beginStructure and endStructure.
 */
package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MutationTrailerNumberDataSerializer : GeneratedSerializer<MutationTrailerNumberData> {
	override val descriptor: SerialDescriptor =
	    buildClassSerialDescriptor("com.peldano.shared.data.graphql.MutationTrailerNumber.Data") {
	        element("updateTrailerByDriver", UpdateTrailerNumberSerializer.descriptor)
	    }

	/**
	 * Entries follow the descriptor's element order; entry 0 must match updateTrailerByDriver.
	 */
	override fun childSerializers(): Array<KSerializer<*>> 
			= arrayOf(
					UpdateTrailerNumberSerializer
				)

	override fun deserialize(decoder: Decoder): MutationTrailerNumberData {
		val dec = decoder.beginStructure(descriptor)
		var bitMask_0 = 0
		var updateTrailerByDriver: UpdateTrailerNumber?  = null

		mainLoop@ while (true) {
			// DECODE_DONE leaves the loop, index 0 decodes the element, and any other index throws
			// a SerializationException.
			when (val idx = dec.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
					break@mainLoop
				}
				0 -> {
					bitMask_0 = bitMask_0 or (1 shl 0)
					updateTrailerByDriver = dec.decodeSerializableElement(descriptor, 0, UpdateTrailerNumberSerializer, updateTrailerByDriver)
				}
				else -> throw SerializationException("An unknown field for index $idx")
			}
		}
		// endStructure runs before the presence check, so the missing-field exception is thrown
		// only after the structure is closed.
		dec.endStructure(descriptor)

		// With the key absent, a mask of 0 differs from 0b1, bit 0 is found clear, and the
		// exception names updateTrailerByDriver.
		if (bitMask_0 != 0b1) {
			val missingField = arrayOf("updateTrailerByDriver")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			throw MissingFieldException(missingField, descriptor.serialName)
		}

		return MutationTrailerNumberData(updateTrailerByDriver!!)
	}

	override fun serialize(encoder: Encoder, value: MutationTrailerNumberData) {
		val enc = encoder.beginStructure(descriptor)
		enc.encodeSerializableElement(descriptor, 0, UpdateTrailerNumberSerializer, value.updateTrailerByDriver)
		enc.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

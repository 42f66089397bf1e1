/*
 * Converts UpdateTrailerNumber to and from a structure whose one element, trailerNumber, is a list
 * of strings. Every step takes that list serializer from
 * UpdateTrailerNumber.trailerNumberSerializers[0], so the descriptor, childSerializers, decoding
 * and encoding agree. deserialize reads indices until DECODE_DONE, closes the structure and
 * requires trailerNumber. serialize writes it between the begin and end calls.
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
object UpdateTrailerNumberSerializer : GeneratedSerializer<UpdateTrailerNumber> {
	override val descriptor: SerialDescriptor =
	    buildClassSerialDescriptor("com.peldano.shared.data.graphql.MutationTrailerNumber.UpdateTrailerNumber") {
	        element("trailerNumber", UpdateTrailerNumber.trailerNumberSerializers[0].descriptor)
	    }

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			UpdateTrailerNumber.trailerNumberSerializers[0]
		)

	/**
	 * The cast is unchecked because the companion array is typed KSerializer<*>. Entry 0 is
	 * ListSerializer(String.serializer()), so the cast to List<String> holds.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): UpdateTrailerNumber {
		val dec = decoder.beginStructure(descriptor)
		var bitMask_0 = 0
		var trailerNumber: List<String>? = null

		mainLoop@ while (true) {
			when (val idx = dec.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
					break@mainLoop
				}
				0 -> {
					bitMask_0 = bitMask_0 or (1 shl 0)
					trailerNumber = dec.decodeSerializableElement(descriptor, 0, UpdateTrailerNumber.trailerNumberSerializers[0], trailerNumber) as List<String>
				}
				else -> throw SerializationException("An unknown field for index $idx")
			}
		}
		dec.endStructure(descriptor)

		// Example: with no trailerNumber key the mask is 0, the search over 0..0 returns 0, and
		// MissingFieldException names trailerNumber. An empty list passes.
		if (bitMask_0 != 0b1) {
			val missingField = arrayOf("trailerNumber")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			throw MissingFieldException(missingField, descriptor.serialName)
		}

		return UpdateTrailerNumber(trailerNumber!!)
	}

	override fun serialize(encoder: Encoder, value: UpdateTrailerNumber) {
		val enc = encoder.beginStructure(descriptor)
		// Narrowed so encodeSerializableElement accepts value.trailerNumber as List<String>.
		@Suppress("UNCHECKED_CAST")
		val trailerNumberSerializer = UpdateTrailerNumber.trailerNumberSerializers[0] as KSerializer<List<String>>
		enc.encodeSerializableElement(descriptor, 0, trailerNumberSerializer, value.trailerNumber)
		enc.endStructure(descriptor)
	}

	/**
	 * Empty because UpdateTrailerNumber is not generic.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

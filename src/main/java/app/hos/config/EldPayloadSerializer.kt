/*
 * Converts EldPayload to and from a structure with a single element, payload at index 0, whose
 * contents are delegated to ApiEldSerializer. deserialize reads indices until DECODE_DONE, closes
 * the structure, and only then checks that payload was present. serialize opens the structure,
 * writes the element and closes it, in that order.
 */
package app.hos.config

import api.model.ApiEld
import api.model.ApiEldSerializer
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
 object EldPayloadSerializer : GeneratedSerializer<EldPayload> {
	 /**
	  * Element order fixes the indices: payload is 0, which the decode loop, the mask bit and
	  * encodeSerializableElement all assume.
	  */
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.QueryEld.EldPayload") {
	         element("payload", ApiEldSerializer.descriptor)
	     }
 
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 ApiEldSerializer
		 )
 
	 override fun deserialize(decoder: Decoder): EldPayload {
		 val dec = decoder.beginStructure(descriptor)
		 var bitMask_0 = 0
		 var payload: ApiEld? = null
 
		 mainLoop@ while (true) {
			 // An index other than 0 or DECODE_DONE throws a SerializationException naming that
			 // index.
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 payload = dec.decodeSerializableElement(descriptor, 0, ApiEldSerializer, payload)
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // If payload never arrived, the mask is 0, the search finds bit 0 clear, and the
		 // exception carries payload plus the descriptor's serial name.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("payload")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return EldPayload(payload!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: EldPayload) {
		 val enc = encoder.beginStructure(descriptor)
		 enc.encodeSerializableElement(descriptor, 0, ApiEldSerializer, value.payload)
		 enc.endStructure(descriptor)
	 }
 
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

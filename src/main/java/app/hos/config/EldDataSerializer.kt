/*
 * Converts EldData to and from a structure whose only element, hosEld at index 0, is an EldPayload
 * handled by EldPayloadSerializer, so each call goes one level deeper. deserialize loops over
 * element indices until DECODE_DONE, closes the structure, then requires that hosEld was seen.
 * serialize writes that one element.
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
 object EldDataSerializer : GeneratedSerializer<EldData> {
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.QueryEld.EldData") {
	         element("hosEld", EldPayloadSerializer.descriptor)
	     }
 
	 /**
	  * Order must match the descriptor: entry 0 serves element 0.
	  */
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 EldPayloadSerializer
		 )
 
	 override fun deserialize(decoder: Decoder): EldData {
		 val dec = decoder.beginStructure(descriptor)
		 var bitMask_0 = 0
		 var hosEld: EldPayload? = null
 
		 mainLoop@ while (true) {
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 // The current value is passed as the previous value, so a repeated hosEld key
					 // is decoded again with it, and the latest result is kept.
					 hosEld = dec.decodeSerializableElement(descriptor, 0, EldPayloadSerializer, hosEld)
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // Bit 0 is set just before the assignment, so a set mask means hosEld was assigned and
		 // the !! below cannot throw.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("hosEld")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return EldData(hosEld!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: EldData) {
		 val enc = encoder.beginStructure(descriptor)
		 enc.encodeSerializableElement(descriptor, 0, EldPayloadSerializer, value.hosEld)
		 enc.endStructure(descriptor)
	 }
 
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

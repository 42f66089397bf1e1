/*
 * Converts GraphqlHosEventsResponse to and from a structure with one required element,
 * hosEventsByMe, delegated to HosEventListPayloadSerializer. deserialize collects that element in
 * a loop, closes the structure, then throws MissingFieldException if the element was never seen.
 * serialize emits it between beginStructure and endStructure.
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
object HosEventListDataSerializer : GeneratedSerializer<GraphqlHosEventsResponse> {
	 /**
	  * Only index 0 exists, so the decode loop accepts 0 and DECODE_DONE and throws on anything
	  * else.
	  */
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.QueryHosEventList.Data") {
	         element("hosEventsByMe", HosEventListPayloadSerializer.descriptor)
	     }
 
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 HosEventListPayloadSerializer
		 )
 
	 override fun deserialize(decoder: Decoder): GraphqlHosEventsResponse {
		 val dec = decoder.beginStructure(descriptor)
		 var bitMask_0 = 0
		 var hosEventsByMe: HosEventListPayload? = null
 
		 mainLoop@ while (true) {
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 // The current value is passed as the previous value, so a repeated key is
					 // decoded with the earlier result available; the last return is kept.
					 hosEventsByMe = dec.decodeSerializableElement(descriptor, 0, HosEventListPayloadSerializer, hosEventsByMe)
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // A mask of 1 means bit 0 is set. A mask of 0 selects index 0 from 0..0, and the
		 // exception names hosEventsByMe.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("hosEventsByMe")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return GraphqlHosEventsResponse(hosEventsByMe!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: GraphqlHosEventsResponse) {
		 val enc = encoder.beginStructure(descriptor)
		 enc.encodeSerializableElement(descriptor, 0, HosEventListPayloadSerializer, value.hosEventsByMe)
		 enc.endStructure(descriptor)
	 }
 
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

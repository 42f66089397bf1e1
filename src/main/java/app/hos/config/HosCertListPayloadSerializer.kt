/*
 * Converts HosCertListPayload to and from a structure whose one element, payload, is a list of
 * ApiCertDay. Every use of the element serializer goes through
 * HosCertListPayload.payloadSerializers[0], so the descriptor, childSerializers, decoding and
 * encoding stay in step. Reordering that array would break all four.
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
import api.model.ApiCertDay

@OptIn(InternalSerializationApi::class)
object HosCertListPayloadSerializer : GeneratedSerializer<HosCertListPayload> {
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.QueryHosCertList.Payload") {
	         element("payload", HosCertListPayload.payloadSerializers[0].descriptor)
	     }
 
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 HosCertListPayload.payloadSerializers[0]
		 )
 
	 /**
	  * The cast is unchecked because the shared array is typed KSerializer<*>. Its entry 0 is a
	  * ListSerializer of ApiCertDay, so the list type holds.
	  */
	 @Suppress("UNCHECKED_CAST")
	 override fun deserialize(decoder: Decoder): HosCertListPayload {
		 val dec = decoder.beginStructure(descriptor)
		 var bitMask_0 = 0
		 var payload: List<ApiCertDay>? = null
 
		 mainLoop@ while (true) {
			 // Loops until DECODE_DONE; any index besides 0 aborts with a SerializationException.
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 payload = dec.decodeSerializableElement(descriptor, 0, HosCertListPayload.payloadSerializers[0], payload) as List<ApiCertDay>
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // An absent payload key leaves the mask at 0 and throws MissingFieldException; an empty
		 // list still sets bit 0 and passes.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("payload")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return HosCertListPayload(payload!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: HosCertListPayload) {
		 val enc = encoder.beginStructure(descriptor)
		 // Narrowed to the concrete list type so encodeSerializableElement accepts value.payload.
		 @Suppress("UNCHECKED_CAST")
		 val payloadSerializer = HosCertListPayload.payloadSerializers[0] as KSerializer<List<ApiCertDay>>
		 enc.encodeSerializableElement(descriptor, 0, payloadSerializer, value.payload)
		 enc.endStructure(descriptor)
	 }
 
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

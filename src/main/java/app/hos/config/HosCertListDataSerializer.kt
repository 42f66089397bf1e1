/*
 * Converts HosCertListData to and from a structure with one required element,
 * hosMyDayCertificationList, whose contents HosCertListPayloadSerializer handles. deserialize
 * reads element indices until DECODE_DONE, ends the structure, checks that the element arrived and
 * builds the data object. serialize wraps a single element write in beginStructure and
 * endStructure.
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
object HosCertListDataSerializer : GeneratedSerializer<HosCertListData> {
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.QueryHosCertList.Data") {
	         element("hosMyDayCertificationList", HosCertListPayloadSerializer.descriptor)
	     }
 
	 /**
	  * Lists serializers by element index; entry 0 must stay HosCertListPayloadSerializer to match
	  * the descriptor.
	  */
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 HosCertListPayloadSerializer
		 )
 
	 override fun deserialize(decoder: Decoder): HosCertListData {
		 val dec = decoder.beginStructure(descriptor)
		 var bitMask_0 = 0
		 // Stays null until index 0 is decoded, and is handed back as the previous value if the
		 // key repeats.
		 var hosMyDayCertificationList: HosCertListPayload? = null
 
		 mainLoop@ while (true) {
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 hosMyDayCertificationList = dec.decodeSerializableElement(descriptor, 0, HosCertListPayloadSerializer, hosMyDayCertificationList)
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // Worked case: an empty structure yields DECODE_DONE at once, the mask stays 0, and
		 // MissingFieldException reports hosMyDayCertificationList.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("hosMyDayCertificationList")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return HosCertListData(hosMyDayCertificationList!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: HosCertListData) {
		 val enc = encoder.beginStructure(descriptor)
		 enc.encodeSerializableElement(descriptor, 0, HosCertListPayloadSerializer, value.hosMyDayCertificationList)
		 enc.endStructure(descriptor)
	 }
 
	 /**
	  * Empty because HosCertListData has no type parameters.
	  */
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

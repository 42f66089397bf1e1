/*
 * Converts AppVersionConfig to and from a structure with one Boolean element, appVersion, at index
 * 0. deserialize opens the structure, reads elements until the decoder reports it is done, closes
 * it, then rejects input where appVersion never appeared. serialize writes the single element
 * between the begin and end calls.
 */
package app.hos.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

 @OptIn(InternalSerializationApi::class)
 object AppVersionDataSerializer : GeneratedSerializer<AppVersionConfig> {
	 override val descriptor: SerialDescriptor =
	     buildClassSerialDescriptor("com.peldano.shared.data.graphql.AppVersion.Data") {
	         element("appVersion", Boolean.serializer().descriptor)
	     }
 
	 override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			 Boolean.serializer()
		 )
 
	 override fun deserialize(decoder: Decoder): AppVersionConfig {
		 val dec = decoder.beginStructure(descriptor)
		 // Bit 0 records whether index 0 was read; the check after the loop relies on this bit,
		 // not on appVersion being null.
		 var bitMask_0 = 0
		 var appVersion: Boolean? = null
 
		 mainLoop@ while (true) {
			 // Any index other than 0 or DECODE_DONE ends decoding with a SerializationException
			 // naming that index.
			 when (val idx = dec.decodeElementIndex(descriptor)) {
				 CompositeDecoder.DECODE_DONE -> {
					 break@mainLoop
				 }
				 0 -> {
					 bitMask_0 = bitMask_0 or (1 shl 0)
					 appVersion = dec.decodeBooleanElement(descriptor, 0)
				 }
				 else -> throw SerializationException("An unknown field for index $idx")
			 }
		 }
		 dec.endStructure(descriptor)
 
		 // Example: input with no appVersion key leaves the mask at 0, so 0 != 0b1, the first
		 // clear bit in 0..0 is 0, and the exception names appVersion along with the descriptor's
		 // serial name.
		 if (bitMask_0 != 0b1) {
			 val missingField = arrayOf("appVersion")[(0 .. 0).first { bitMask_0 and (1 shl it) == 0 }]
			 throw MissingFieldException(missingField, descriptor.serialName)
		 }
 
		 return AppVersionConfig(appVersion!!)
	 }
 
	 override fun serialize(encoder: Encoder, value: AppVersionConfig) {
		 val enc = encoder.beginStructure(descriptor)
		 enc.encodeBooleanElement(descriptor, 0, value.appVersion)
		 enc.endStructure(descriptor)
	 }
 
	 override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
 }

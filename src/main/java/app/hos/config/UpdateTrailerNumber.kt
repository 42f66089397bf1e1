/*
 * Holds the trailer number strings. Its companion holds the one String list serializer that
 * UpdateTrailerNumberSerializer reads at index 0.
 */
package app.hos.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = UpdateTrailerNumberSerializer::class)
 data class UpdateTrailerNumber(
	val trailerNumber: List<String>
 ) {
	 companion object {
		 val trailerNumberSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
	 }
}

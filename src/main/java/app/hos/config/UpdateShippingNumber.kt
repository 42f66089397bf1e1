/*
 * Wraps a list of shipping number strings, serialized through UpdateShippingNumberSerializer.
 */
package app.hos.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = UpdateShippingNumberSerializer::class)
data class UpdateShippingNumber(val shippingNumber: List<String>) {
    companion object {
        /**
         * Shared list-of-strings serializer; UpdateShippingNumberSerializer reads index 0 for its
         * descriptor, decoding and encoding.
         */
        @JvmField
        val serializers: Array<KSerializer<List<String>>> = arrayOf(ListSerializer(String.serializer()))
    }
}

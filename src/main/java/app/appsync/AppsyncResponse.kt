/*
 * Holds a decoded AppSync result: optional data of type T plus a list of error strings, with value
 * equality and hashing over both fields. The companion provides a Json instance and a fixed
 * per-element serializer table and descriptor. It also has a factory that builds an
 * AppsyncResponseSerializer around the serializer for T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appsync

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json

class AppsyncResponse<T>(val data: T?, val error: List<String>) {
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Indexed by element position: slot 0 is null because the data serializer depends on T and
         * is passed in per serializer, and slot 1 decodes the error list.
         */
        val fieldSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(String.serializer()))
        val json = Json(builderAction = JsonConfigLambda.JSON_CONFIG)
        internal val cachedDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.appsync.AppsyncResponse", null, 2).apply {
            addElement("data", false)
            addElement("error", false)
        }
        fun <T0 : Any> serializer(typeSerial0: KSerializer<T0>): KSerializer<AppsyncResponse<T0>> {
            return AppsyncResponseSerializer(typeSerial0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsyncResponse<*>) return false
        if (data != other.data) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsyncResponse(data=$data, error=$error)"
    }

}

/*
 * Json configuration callback that makes decoding skip unknown keys instead of failing; one shared
 * instance.
 */
package app.appsync

import kotlinx.serialization.json.JsonBuilder

internal class JsonConfigLambda : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
    companion object {
        val JSON_CONFIG = JsonConfigLambda()
    }
}

/*
 * Converts ApiAwsConfig to and from a kotlinx.serialization format by hand, using capitalized wire
 * keys such as UserPoolId, and AndroidLogGroup for logGroup. The descriptor fixes each key's
 * index. deserialize reads keys in any order into nullable locals, marks each one in the seen bit
 * mask, then checks that the four required keys arrived before it builds the object. serialize
 * writes the same indices back and leaves out optional values equal to their defaults unless the
 * encoder asks for defaults; childSerializers lists one serializer per index in the same order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = ApiAwsConfig::class)
object ApiAwsConfigSerializer : GeneratedSerializer<ApiAwsConfig> {
    /**
     * Element order sets the indices used by every when branch, bit and encode call below; true
     * marks the four keys that may be absent, each of which has a constructor default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.peldano.shared.data.network.model.ApiAwsConfig", ApiAwsConfigSerializer, 8).apply {
        addElement("UserPoolId", false)
        addElement("UserPoolClientId", false)
        addElement("IdentityPoolId", false)
        addElement("GeoMapArn", true)
        addElement("GeoRouteArn", true)
        addElement("AppsyncUrl", false)
        addElement("AwsRegion", true)
        addElement("AndroidLogGroup", true)
    }

    override fun deserialize(decoder: Decoder): ApiAwsConfig {
        val dec = decoder.beginStructure(descriptor)
        var UserPoolId: String? = null
        var UserPoolClientId: String? = null
        var IdentityPoolId: String? = null
        var GeoMapArn: String? = null
        var GeoRouteArn: String? = null
        var AppsyncUrl: String? = null
        var AwsRegion: String? = null
        var AndroidLogGroup: String? = null
        // Bit n is set when element n is read, so 0x1 is UserPoolId and 0x80 is AndroidLogGroup; a
        // key seen twice just overwrites its local.
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    UserPoolId = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    UserPoolClientId = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    IdentityPoolId = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // The current local is passed in as the previous value; an explicit null here
                    // leaves geoMapArn null, the same result as an absent key.
                    GeoMapArn = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, GeoMapArn)
                    seen = seen or 0x8
                }
                4 -> {
                    GeoRouteArn = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, GeoRouteArn)
                    seen = seen or 0x10
                }
                5 -> {
                    AppsyncUrl = dec.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    AwsRegion = dec.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    AndroidLogGroup = dec.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed before validation, so it is ended even when a required field
        // turns out to be missing.
        dec.endStructure(descriptor)

        // UserPoolId, UserPoolClientId, IdentityPoolId and AppsyncUrl are required
        if ((seen and 39) != 39) {
            // Example: the first three IDs plus AwsRegion give seen 0x47 = 71; 71 and 39 is 7, not
            // 39, so the exception reports AppsyncUrl, whose 0x20 bit is unset.
            throwMissingFieldException(seen, 39, descriptor)
        }

        // The assertions cannot fail once the mask check has passed; the fallback strings must
        // match the constructor defaults and the comparisons in serialize, or an omitted key would
        // decode to a different value.
        return ApiAwsConfig(
            userPoolId = UserPoolId!!,
            userPoolClientId = UserPoolClientId!!,
            identityPoolId = IdentityPoolId!!,
            geoMapArn = GeoMapArn,
            geoRouteArn = GeoRouteArn,
            appsyncUrl = AppsyncUrl!!,
            awsRegion = AwsRegion ?: "us-east-1",
            logGroup = AndroidLogGroup ?: "your-android-log-group"
        )
    }

    override fun serialize(encoder: Encoder, value: ApiAwsConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.userPoolId)
        output.encodeStringElement(descriptor, 1, value.userPoolClientId)
        output.encodeStringElement(descriptor, 2, value.identityPoolId)
        // A null ARN is left out unless the encoder encodes defaults, and on the way back in the
        // absent key decodes to null again.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.geoMapArn != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.geoMapArn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.geoRouteArn != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.geoRouteArn)
        }
        output.encodeStringElement(descriptor, 5, value.appsyncUrl)
        // A region of exactly us-east-1 is omitted the same way; any other value, even an empty
        // string, is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.awsRegion != "us-east-1") {
            output.encodeStringElement(descriptor, 6, value.awsRegion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.logGroup != "your-android-log-group") {
            output.encodeStringElement(descriptor, 7, value.logGroup)
        }
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match descriptor indices 0 to 7; only the two ARN entries are nullable, in
        // line with the nullable properties.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

}

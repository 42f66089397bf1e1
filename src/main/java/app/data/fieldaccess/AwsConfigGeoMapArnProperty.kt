/*
 * Read-write property reference to DbAwsConfig.geoMapArn, which the setter treats as a nullable
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AwsConfigGeoMapArnProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "geoMapArn",
    "getGeoMapArn()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).geoMapArn

    /**
     * Null passes the cast and is stored as is; a non-null value that is not a String throws
     * ClassCastException.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).geoMapArn = value as String?
    }
}

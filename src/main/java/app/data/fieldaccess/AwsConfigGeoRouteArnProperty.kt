/*
 * Read-write property reference to DbAwsConfig.geoRouteArn, a nullable String field.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AwsConfigGeoRouteArnProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "geoRouteArn",
    "getGeoRouteArn()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).geoRouteArn

    /**
     * Null is stored unchanged; any other non-String value throws ClassCastException before
     * assignment.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).geoRouteArn = value as String?
    }
}

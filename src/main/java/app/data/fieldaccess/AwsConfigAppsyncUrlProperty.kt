/*
 * Read-write property reference to DbAwsConfig.appsyncUrl, built from the owner class, the
 * property name and the JVM getter signature.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AwsConfigAppsyncUrlProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "appsyncUrl",
    "getAppsyncUrl()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).appsyncUrl

    /**
     * The value must be a non-null String, so null throws at the cast before anything is assigned.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).appsyncUrl = value as String
    }
}

/*
 * Read-write property reference to DbAwsConfig.identityPoolId, typed by its getter signature as
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AwsConfigIdentityPoolIdProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "identityPoolId",
    "getIdentityPoolId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).identityPoolId

    /**
     * The cast to non-null String makes this setter throw on null, unlike the nullable geo ARN
     * references.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).identityPoolId = value as String
    }
}

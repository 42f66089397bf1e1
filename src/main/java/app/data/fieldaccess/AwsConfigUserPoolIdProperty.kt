package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to DbAwsConfig.userPoolId; the receiver must be a DbAwsConfig, and the value must be a
 * non-null String.
 */
object AwsConfigUserPoolIdProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "userPoolId",
    "getUserPoolId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).userPoolId

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).userPoolId = value as String
    }
}

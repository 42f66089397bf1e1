package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for DbAwsConfig.userPoolClientId; set throws on null and throws
 * ClassCastException for any value that is not a String.
 */
object AwsConfigUserPoolClientIdProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "userPoolClientId",
    "getUserPoolClientId()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).userPoolClientId

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).userPoolClientId = value as String
    }
}

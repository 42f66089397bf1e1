package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to DbAwsConfig.logGroup; the receiver must be a DbAwsConfig and the value a non-null
 * String.
 */
object AwsConfigLogGroupProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "logGroup",
    "getLogGroup()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).logGroup

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).logGroup = value as String
    }
}

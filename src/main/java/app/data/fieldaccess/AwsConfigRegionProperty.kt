package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbAwsConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to DbAwsConfig.awsRegion, a non-null String; values other than a String throw
 * on set.
 */
object AwsConfigRegionProperty : MutablePropertyReference1Impl(
    DbAwsConfig::class.java,
    "awsRegion",
    "getAwsRegion()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbAwsConfig).awsRegion

    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbAwsConfig).awsRegion = value as String
    }
}

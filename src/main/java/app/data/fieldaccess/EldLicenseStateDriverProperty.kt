/*
 * Read-write property reference to DbEld.licenseStateDriver, which its getter signature types as a
 * String.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldLicenseStateDriverProperty : MutablePropertyReference1Impl(
    DbEld::class.java,
    "licenseStateDriver",
    "getLicenseStateDriver()Ljava/lang/String;",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbEld).licenseStateDriver

    /**
     * Null throws at the non-null String cast, and the state text itself is not checked.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbEld).licenseStateDriver = value as String
    }
}

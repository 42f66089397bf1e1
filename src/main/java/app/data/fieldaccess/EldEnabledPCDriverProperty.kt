/*
 * Property reference to DbEld.isEnabledPCDriver; its getter signature has the is prefix and a Z
 * return type, which marks a primitive boolean.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldEnabledPCDriverProperty : MutablePropertyReference1Impl(
    DbEld::class.java,
    "isEnabledPCDriver",
    "isEnabledPCDriver()Z",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbEld).isEnabledPCDriver

    /**
     * The value must be a Boolean; null or any other type throws at the cast.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbEld).isEnabledPCDriver = value as Boolean
    }
}

/*
 * Property reference to DbEld.isEnabledYMDriver, a primitive boolean, as the Z in its getter
 * signature shows.
 */
package app.data.fieldaccess

import com.peldano.shared.data.db.model.DbEld
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EldEnabledYMDriverProperty : MutablePropertyReference1Impl(
    DbEld::class.java,
    "isEnabledYMDriver",
    "isEnabledYMDriver()Z",
    0
) {
    override operator fun  get(receiver: Any?): Any? = (receiver as DbEld).isEnabledYMDriver

    /**
     * The Boolean is unboxed on assignment, so null throws at the cast.
     */
    override operator fun  set(receiver: Any?, value: Any?) {
        (receiver as DbEld).isEnabledYMDriver = value as Boolean
    }
}

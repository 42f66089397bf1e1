/*
 * Supplies zero-argument callbacks that return Unit whatever their type, with two shared
 * instances, DEFAULT and ALTERNATE, that differ only in type.
 */
package app.account.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class NoOpCallback(arity: Int, @JvmField val type: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any =
        when (type) {
            0 -> Unit
            else -> Unit
        }

    companion object {
        @JvmField
        val DEFAULT = NoOpCallback(0, 0)

        @JvmField
        val ALTERNATE = NoOpCallback(0, 1)
    }
}

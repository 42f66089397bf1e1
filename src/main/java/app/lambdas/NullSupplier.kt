/*
 * Singleton function object that takes no arguments and always returns null.
 */
package app.lambdas

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}

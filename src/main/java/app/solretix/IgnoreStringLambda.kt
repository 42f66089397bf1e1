/*
 * A string callback that ignores its argument and does nothing.
 */
package app.solretix

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(param: String) {
    }
}

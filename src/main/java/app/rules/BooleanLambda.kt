/*
 * Shared callback that accepts a Boolean and ignores it.
 */
package app.rules

object BooleanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

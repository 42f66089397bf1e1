/*
 * Accepts a GraphicsScope and draws nothing; any other argument, null included, makes the cast
 * throw.
 */
package app.dispatch2

import app.graphics.GraphicsScope

object UnitLambda : (Any?) -> Unit {
    override fun invoke(ctx: Any?) {
        ctx as GraphicsScope
    }
}

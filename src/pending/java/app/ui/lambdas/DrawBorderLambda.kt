/*
 * Places two placeables in a PlacementScope, both shifted down by yOffset, and skips the first
 * when fraction is zero.
 */
package app.ui.lambdas

import app.layout.Placeable
import app.layout.PlacementScope
import kotlin.jvm.internal.Lambda

class DrawBorderLambda(
    val fraction: Float,
    val first: Placeable,
    val firstX: Int,
    val firstY: Int,
    val yOffset: Int,
    val second: Placeable,
    val secondX: Int,
    val secondY: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val s = scope as PlacementScope

        // The first placeable is only placed when the fraction is non-zero.
        if (fraction != 0.0f) {
            s.place(first, firstX, firstY + yOffset)
        }

        // Placed every time, after the first when both are placed; for example, secondY 4 with
        // yOffset 6 gives y 10.
        s.place(second, secondX, secondY + yOffset)
    }
}

/*
 * Bundles several one-argument actions into one function object. The Placeable constructor uses
 * the caller's tag as the variant, and the collection constructor fixes it at 5. invoke then
 * either places the placeable in a PlacementScope or inserts the collection into a list.
 */
package app.ui.lambdas

import app.layout.Placeable
import app.layout.PlacementScope
import kotlin.jvm.internal.Lambda

class CanvasDrawLambda : Lambda<Any?>, Function1<Any?, Any?> {
    // Selects the action: 0-4 place the placeable, any other value inserts into a list.
    val variant: Int
    val amount: Int
    val target: Any

    override fun invoke(scope: Any?): Any? {
        when (variant) {
            0 -> (scope as PlacementScope).place(target as Placeable, 0, amount)
            1 -> (scope as PlacementScope).placeRelative(target as Placeable, 0, -amount)
            2 -> (scope as PlacementScope).placeRelative(target as Placeable, 0, -amount)
            3 -> {
                val s = scope as PlacementScope
                // For amount 10 and a placeable of width 100 measured at 80, offset is -5 and dx
                // is 10, so x becomes -15; y is derived the same way.
                val offset = -amount / 2
                val p = target as Placeable
                val dx = (p.width - p.measuredWidth) / 2
                val dy = (p.height - p.measuredHeight) / 2
                s.placeRelativeWithLayer(p, offset - dx, offset - dy)
            }
            4 -> {
                val s = scope as PlacementScope
                val half = amount / 2
                s.placeRelative(target as Placeable, half, half)
            }
            else -> return (scope as MutableList<Any?>).addAll(amount, target as Collection<Any?>)
        }
        // Only the list branch returns a value, the addAll result; every placement branch returns
        // Unit.
        return Unit
    }

    /**
     * Variant 5 reaches the else branch, so index must be within 0..size of the list later passed
     * to invoke.
     */
    constructor(index: Int, target: Collection<*>) : super(1) {
        variant = 5
        amount = index
        this.target = target
    }

    constructor(placeable: Placeable, offset: Int, tag: Int) : super(1) {
        variant = tag
        target = placeable
        amount = offset
    }
}

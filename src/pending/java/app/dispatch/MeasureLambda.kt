package app.dispatch

import app.collections.NoEntriesMap
import app.constraints.ConstraintUtils
import app.foundation.MeasureOwner
import kotlin.jvm.internal.Lambda

/** Lays out at the given size plus the fixed offsets, kept within the constraints. */
class MeasureLambda(
    val owner: MeasureOwner,
    val size: Long,
    val offsetX: Int,
    val offsetY: Int,
) : Lambda<Any?>(3), Function3<Int, Int, Function1<Any?, Unit>, Any?> {

    /**
     * Offsets are added before constraining, so a width of 100 with offsetX 8 lays out at 108
     * unless the constraints in size cap it lower.
     */
    override fun invoke(p1: Int, p2: Int, function1: Function1<Any?, Unit>): Any? {
        return owner.scope.layout(
            ConstraintUtils.constrainWidth(p1 + offsetX, size),
            ConstraintUtils.constrainHeight(p2 + offsetY, size),
            NoEntriesMap.INSTANCE,
            function1,
        )
    }
}

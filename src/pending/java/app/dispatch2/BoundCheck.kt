/*
 * Reports whether more content remains by asking the BoundsModifier about the interval held in ref
 * at boundaryIndex.
 */
package app.dispatch2

import app.placement.MoreContentScope
import kotlin.jvm.internal.Ref

class BoundCheck(val instance: BoundsModifier, val ref: Ref.ObjectRef<*>, val boundaryIndex: Int) : MoreContentScope {
    override fun hasMoreContent(): Boolean = instance.hasMoreContent(ref.element as BoundsInterval, boundaryIndex)

}

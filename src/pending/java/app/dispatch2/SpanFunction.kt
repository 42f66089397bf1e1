/*
 * Serves as a callback in one of two modes, chosen by constructor. The mode-0 form takes each
 * index of an interval that falls within startOffset..endOffset. It records that item's key in an
 * ObjectIntTable mapping key to index, and in a KeyArrayHolder array offset by the holder's
 * startIndex. The mode-1 form places every non-null child of an array inside a box whose width and
 * height are startOffset and endOffset. It uses the AlignmentOwner's alignment with left-to-right
 * direction.
 */
package app.dispatch2

import androidx.compose.ui.unit.LayoutDirection
import app.alignment.AlignmentOwner
import app.collection.ObjectIntTable
import app.common.Helpers
import app.keys.KeyArrayHolder
import app.lazy.LazyInterval
import app.placement.PlacedItem
import app.placement.PlacementReceiver

class SpanFunction private constructor(
    val fd: Int,
    val startOffset: Int,
    val endOffset: Int,
    val id: Any?,
    val qualifier: Any?
) : (Any?) -> Unit {

    constructor(startOffset: Int, endOffset: Int, id: ObjectIntTable, qualifier: KeyArrayHolder) :
        this(0, startOffset, endOffset, id, qualifier)

    constructor(id: Array<PlacedItem?>, qualifier: AlignmentOwner, startOffset: Int, endOffset: Int) :
        this(1, startOffset, endOffset, id, qualifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (fd) {
            0 -> {
                val interval = arg as IntervalItem
                val group = (interval.value as LazyInterval).key
                val r0 = interval.startIndex
                // The requested range is clamped to the interval's own indices: with offsets 5..20
                // and an interval starting at 10 with size 4, the loop visits 10 through 13; an
                // empty overlap skips the loop.
                var startSegment = startOffset.coerceAtLeast(r0)
                val endSegment = endOffset.coerceAtMost(interval.size + r0 - 1)
                if (startSegment <= endSegment) {
                    while (true) {
                        // The key function takes the index local to the interval; without one,
                        // DefaultKey of the global index is used.
                        val token = group?.invoke(startSegment - r0) ?: DefaultKey(startSegment)
                        val table = id as ObjectIntTable
                        var slot = table.findInsertIndex(token)
                        // a negative result is the complement of the free slot
                        if (slot < 0) {
                            slot = slot.inv()
                        }
                        // The returned slot is written either way, so the table ends with the
                        // current index for this key.
                        table.keys[slot] = token
                        table.values[slot] = startSegment
                        val holder = qualifier as KeyArrayHolder
                        (holder.keys as Array<Any?>)[startSegment - holder.startIndex] = token
                        if (startSegment == endSegment) break

                        startSegment++
                    }
                }
            }
            else -> {
                val scope = arg as PlacementReceiver

                for (child in id as Array<PlacedItem?>) {
                    if (child != null) {
                        val offset = (qualifier as AlignmentOwner).content.alignment.align(
                            Helpers.packInts(child.width, child.height),
                            Helpers.packInts(startOffset, endOffset),
                            LayoutDirection.Ltr
                        )
                        // the offset packs x into the high and y into the low 32 bits
                        PlacementReceiver.placeAt(scope, child, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                    }
                }
            }
        }
    }

}

/*
 * Wraps a zero-argument source in a one-argument function whose behaviour depends on mode: finding
 * an item index by key, copying a packed offset, setting progress-bar semantics, or returning the
 * source value. Every mode evaluates the source once per invoke.
 */
package app.dispatch2

import app.geometry.PackedOffset
import app.lazylist.ItemProvider
import app.ranges.FloatRange
import app.semantics.ProgressRangeInfo
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.units.Density

class MultiActionFunction(
    private val mode: Int,
    private val source: Function0<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val result = source() as ItemProvider
                val count = result.itemCount()
                // Scans keys in order with equals and returns the first hit, or -1 when nothing
                // matches or the count is zero; for example, keys a, b, c with p1 b give 1.
                val index = (0 until count).firstOrNull { i ->
                    result.getKey(i) == p1
                } ?: -1
                index
            }
            1 -> {
                p1 as Density
                val current = source() as PackedOffset
                PackedOffset(current.packedValue)
            }
            2 -> {
                (p1 as PackedOffset).packedValue
                source()
                Unit
            }
            3 -> {
                val receiver = p1 as SemanticsReceiver
                // The range is fixed at 0 to 1 with 0 steps, whatever value the source returns.
                val rangeInfo = ProgressRangeInfo((source() as Number).toFloat(), FloatRange(0.0f, 1.0f), 0)
                SemanticsProperties.progressBarRangeInfo.setValue(receiver, rangeInfo)
                Unit
            }
            else -> {
                source()
            }
        }
    }
}

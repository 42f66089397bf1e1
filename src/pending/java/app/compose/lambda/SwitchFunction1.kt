/*
 * Two one-argument callbacks share a MutableValue. Case 0 stores a new TextLayoutInfo in state and
 * forwards it to callback. Any other case turns a position into a text offset through the stored
 * layout and forwards that offset.
 */
package app.compose.lambda

import geometry.PointOffset
import runtime.MutableValue
import text.TextLayoutInfo

class SwitchFunction1(
    val state: MutableValue,
    val callback: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> run {
            val shader = p1 as TextLayoutInfo
            state.value = shader
            callback(shader)
            Unit
        }
        else -> run {
            val size = p1 as PointOffset
            // Until case 0 has stored a layout, positions are dropped and callback is not called.
            val currentShader = state.value as TextLayoutInfo?
            if (currentShader != null) {
                val brush = currentShader.offsetForPosition(size.packedValue)
                callback(brush)
            }
            Unit
        }
    }
}

/*
 * Maps a value through one space's linear transfer: kind 0 clamps the input then encodes; any
 * other kind decodes then clamps the output.
 */
package color

class ColorTransformFunction(
    private val space: RgbColorSpace,
    private val kind: Int,
) : (Double) -> Double {
    override fun invoke(v: Double): Double = when (kind) {
        0 -> {
            // With range 0..1, an input of 1.5 becomes 1.0 before encoding.
            val clamped = v.coerceIn(space.minValue, space.maxValue)
            space.encodeLinear.evaluate(clamped)
        }
        else -> {
            val decoded = space.decodeLinear.evaluate(v)
            decoded.coerceIn(space.minValue, space.maxValue)
        }
    }
}

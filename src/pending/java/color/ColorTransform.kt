/*
 * Builds one 3x3 matrix that maps linear components of a source RGB space into a target RGB space,
 * then converts colors with it. The constructor chains source.toXyz and target.fromXyz, adding
 * Bradford adaptation when the white points differ. transform decodes each component with the
 * source transfer, applies the matrix, encodes with the target transfer and packs the result with
 * alpha into the target space.
 */
package color

import graphics.ColorTokens

internal class ColorTransform(private val source : RgbColorSpace, target : RgbColorSpace, renderIntent : Int) :
    ColorTransformBase(target, source, target, null) {
    private val matrix : FloatArray
    private val target : RgbColorSpace

    init {
        this.target = target
        val stw = target.whitePoint
        val dww = source.whitePoint
        var m0 : FloatArray = source.toXyz
        var m1 : FloatArray = target.fromXyz
        // Matching white points need no adaptation, so the matrix is just fromXyz times toXyz.
        if(ColorMath.isSameWhitePoint(dww,stw)) {
            matrix = ColorMath.multiply(m1,m0)
        }
        else {
            val srcWhitePoint : FloatArray = dww.toArray()
            val dstWhitePoint : FloatArray = stw.toArray()
            val adaptation : ChromaticAdaptation = ChromaticAdaptation.BRADFORD
            val srcAdaptationTransform : FloatArray = adaptation.matrix
            val w88 : FloatArray = ColorMath.defaultWhitePoint
            val w65 : FloatArray = ColorMath.defaultXyz
            // A source white unlike defaultWhitePoint gets a Bradford step toward a fresh
            // three-element copy of defaultXyz, applied after toXyz in m0.
            if(!ColorMath.isSameWhitePoint(dww,w88)) {
                val W50 : FloatArray = w65.copyOf(3)
                val r10 : FloatArray = ColorMath.chromaticAdaptation(srcAdaptationTransform,srcWhitePoint, W50)
                m0 = ColorMath.multiply(r10,m0)
            }
            // The target side is adapted the same way, then inverted so m1 maps XYZ back into
            // target components.
            if(!ColorMath.isSameWhitePoint(stw, w88)) {
                val W50 : FloatArray = w65.copyOf(3)
                val r10  : FloatArray = ColorMath.chromaticAdaptation(srcAdaptationTransform,dstWhitePoint, W50)
                m1 = ColorMath.invert(ColorMath.multiply(r10,target.toXyz))
            }
            // Intent 3 scales m0 by the per-channel ratio of source to destination white, e.g.
            // whites (0.95,1,1.09) and (0.96,1,0.82) give about (0.99,1,1.33).
            if(renderIntent == 3) {
                val s : FloatArray = ColorMath.scale(floatArrayOf(srcWhitePoint[0] / dstWhitePoint[0], srcWhitePoint[1] / dstWhitePoint[1], srcWhitePoint[2] / dstWhitePoint[2]), m0)
                m0 = s
            }

            // m0 applies first, then m1.
            matrix = ColorMath.multiply(m1,m0)
        }

    }

    override fun transform(go: Float,bo: Float,a: Float,alpha: Float): Long {
        // Apply the source's decoding transfer function
        val r = source.decodeTransfer.evaluate(go).toFloat()
        val g = source.decodeTransfer.evaluate(bo).toFloat()
        val b = source.decodeTransfer.evaluate(a).toFloat()
        // Apply the combined 3x3 transform matrix
        val v0 = ColorMath.transformX(matrix, r,g , b)
        val v1 = ColorMath.transformY(matrix, r,g , b)
        val v2 = ColorMath.transformZ(matrix, r,g , b)
        // Apply the target's encoding transfer function
        val f = target.encodeTransfer
        val f_v0 = f.evaluate(v0).toFloat()
        val f_v1 = f.evaluate(v1).toFloat()
        val f_v2 = f.evaluate(v2).toFloat()

        return ColorTokens.pack(f_v0, f_v1, f_v2, alpha, this.target)
    }

}

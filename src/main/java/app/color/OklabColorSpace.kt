package app.color

import app.util2.cubicRoot
import graphics.ColorCodec

/**
 * Oklab color space.
 *
 * The L component is in [0, 1], the a and b components are in [-0.5, 0.5].
 */
class OklabColorSpace(name: String, id: Int) : ColorSpace(name, ColorModel.Lab, id) {
    /**
     * Index 0 is L; every other index, with no bounds check, gets the a/b range.
     */
    override fun getMinValue(component: Int): Float = if (component == 0) 0.0f else -0.5f

    override fun getMaxValue(component: Int): Float = if (component == 0) 1.0f else 0.5f

    /**
     * Works in place: the given array is overwritten and returned, not copied.
     */
    override fun fromLinear(components: FloatArray): FloatArray {
        // Convert XYZ to LMS using transformation matrix
        toLmsMatrix.transform(components)

        // Apply cube root non-linearity
        components[0] = cubicRoot(components[0])
        components[1] = cubicRoot(components[1])
        components[2] = cubicRoot(components[2])

        // Convert LMS to OKLAB
        fromLmsMatrix.transform(components)

        return components
    }

    override fun toLinear(components: FloatArray): FloatArray {
        // Clamp input values
        components[0] = components[0].coerceIn(0.0f, 1.0f)
        components[1] = components[1].coerceIn(-0.5f, 0.5f)
        components[2] = components[2].coerceIn(-0.5f, 0.5f)

        // Convert OKLAB to LMS'
        labInverseMatrix.transform(components)

        // Apply inverse cube root non-linearity
        components[0] *= components[0] * components[0]
        components[1] *= components[1] * components[1]
        components[2] *= components[2] * components[2]

        // Convert LMS' to XYZ
        lmsInverseMatrix.transform(components)

        return components
    }

    // Converts to XYZ and packs the x and y components into a Long
    override fun pack(l: Float, a: Float, b: Float): Long {
        val lClamped = l.coerceIn(0.0f, 1.0f)
        val aClamped = a.coerceIn(-0.5f, 0.5f)
        val bClamped = b.coerceIn(-0.5f, 0.5f)

        // Convert OKLAB to LMS'
        val mat = labInverseMatrix
        // Matrices are read column-major: output row i, input column j sits at index j*3+i. So row
        // 0 uses indices 0, 3, 6.
        val lp = lClamped * mat[0] + aClamped * mat[3] + bClamped * mat[6]
        val mp = lClamped * mat[1] + aClamped * mat[4] + bClamped * mat[7]
        val sp = lClamped * mat[2] + aClamped * mat[5] + bClamped * mat[8]

        // Cube LMS components
        val l2 = lp * lp * lp
        val m2 = mp * mp * mp
        val s2 = sp * sp * sp

        // XYZ conversion, x and y only
        val mat2 = lmsInverseMatrix
        val x = l2 * mat2[0] + m2 * mat2[3] + s2 * mat2[6]
        val y = l2 * mat2[1] + m2 * mat2[4] + s2 * mat2[7]

        // Pack the raw float bits of x and y
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun toLuminance(l: Float, a: Float, b: Float): Float {
        // Clamp input values
        val lClamped = l.coerceIn(0.0f, 1.0f)
        val aClamped = a.coerceIn(-0.5f, 0.5f)
        val bClamped = b.coerceIn(-0.5f, 0.5f)

        // Convert OKLAB to LMS' using matrix multiplication
        val mat1 = labInverseMatrix
        val lp = lClamped * mat1[0] + aClamped * mat1[3] + bClamped * mat1[6]
        val mp = lClamped * mat1[1] + aClamped * mat1[4] + bClamped * mat1[7]
        val sp = lClamped * mat1[2] + aClamped * mat1[5] + bClamped * mat1[8]

        // Apply cube function to LMS components
        val l2 = lp * lp * lp
        val m2 = mp * mp * mp
        val s2 = sp * sp * sp

        // Convert LMS to XYZ using final matrix and return the Z component
        val mat2 = lmsInverseMatrix
        return l2 * mat2[2] + m2 * mat2[5] + s2 * mat2[8]
    }

    /**
     * Inline form of fromLinear without an array. Nothing is clamped, and colorSpace is passed
     * unchanged to the codec.
     */
    override fun packColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace): Long {
        // Convert XYZ to LMS
        val mat = toLmsMatrix
        val l = x * mat[0] + y * mat[3] + z * mat[6]
        val m = x * mat[1] + y * mat[4] + z * mat[7]
        val s = x * mat[2] + y * mat[5] + z * mat[8]

        // Apply cube root
        val lCubed = cubicRoot(l)
        val mCubed = cubicRoot(m)
        val sCubed = cubicRoot(s)

        // Convert to OKLAB
        val matFrom = fromLmsMatrix
        val lab0 = lCubed * matFrom[0] + mCubed * matFrom[3] + sCubed * matFrom[6]
        val lab1 = lCubed * matFrom[1] + mCubed * matFrom[4] + sCubed * matFrom[7]
        val lab2 = lCubed * matFrom[2] + mCubed * matFrom[5] + sCubed * matFrom[8]

        return ColorCodec.encode(lab0, lab1, lab2, alpha, colorSpace)
    }

    companion object {
        // XYZ to LMS, combined with a chromatic adaptation
        private val toLmsMatrix: FloatArray = multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.361_866_74f, 0.929_311_9f, 0.264_366_27f,
                -0.128_859_71f, 0.036_145_64f, 0.633_851_7f
            ),
            chromaticAdaptation(Adaptation.Bradford.transform, Illuminant.D50.toXyz(), Illuminant.D65.toXyz())
        )

        private val fromLmsMatrix: FloatArray = floatArrayOf(
            0.210_454_26f, 1.977_998_5f, 0.025_904_037f,
            0.793_617_8f, -2.428_592_2f, 0.782_771_77f,
            -0.004_072_047f, 0.450_593_7f, -0.808_675_77f
        )

        /**
         * The inverses are computed from the forward matrices at load, so a round trip stays
         * consistent if those change.
         */
        private val lmsInverseMatrix: FloatArray = toLmsMatrix.invert()

        private val labInverseMatrix = fromLmsMatrix.invert()
    }
}

package ui.fontscale

import java.util.Arrays

/**
 * Both arrays serve as binary-search tables, so both must be sorted ascending; nothing here checks
 * that.
 */
class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) :
    FontScaleMapper {

    init {
        // A non-empty table is needed because the edge branches read index 0 and the last index.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun spToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun dpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        // Arrays compare by identity, so contents are compared; hashCode uses the same contents to
        // stay consistent.
        val converter = other
        return fromSpValues.contentEquals(converter.fromSpValues) &&
            toDpValues.contentEquals(converter.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" +
            fromSpValues.contentToString() +
            ", toDpValues=" +
            toDpValues.contentToString() +
            '}'
    }

    companion object {

        /**
         * Interpolate between the input values of [sourceValues] to find the corresponding output
         * values of [targetValues] based on the [sourceValue]. Values below the first entry are
         * interpolated from zero; values above the last entry are scaled by the ratio of the last
         * pair of values.
         * If the source value is negative, this function will interpolate the opposite of the
         * positive source value, then negate the interpolation result.
         */
        private fun interpolate(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray,
        ): Float {
            var sourceValue = sourceValue
            var returnValue: Float
            // Zero gives signum 0, so an input of 0 always maps to 0.
            val signum = Math.signum(sourceValue)
            sourceValue = Math.abs(sourceValue)
            val binarySearchResult = Arrays.binarySearch(sourceValues, sourceValue)
            if (binarySearchResult >= 0) {
                // Found an exact match. Use the target counterpart.
                returnValue = targetValues[binarySearchResult]
            } else {
                // binary search returns -(insertion point) - 1
                val result = -(binarySearchResult + 1)

                // below range - interpolate between zero and the first point
                if (result - 1 == -1) {
                    val leftX: Float = 0f
                    val rightX: Float = sourceValues[0]
                    val leftY: Float = 0f
                    val rightY: Float = targetValues[0]
                    returnValue = ScaleInterpolator.mapRange(leftY, rightY, leftX, rightX, sourceValue)
                    // above range - scale by the ratio of the last point
                } else if (result - 1 >= sourceValues.size - 1) {
                    val rightX: Float = sourceValues[sourceValues.size - 1]
                    val rightY: Float = targetValues[sourceValues.size - 1]

                    // Guard against divide by 0
                    if (rightX == 0f) {
                        return 0f
                    }
                    // Returns early and applies signum itself, so it skips the final multiply.
                    return sourceValue * signum * (rightY / rightX)
                } else {
                    val leftX: Float = sourceValues[result - 1]
                    val rightX: Float = sourceValues[result]
                    val leftY: Float = targetValues[result - 1]
                    val rightY: Float = targetValues[result]
                    returnValue = ScaleInterpolator.mapRange(leftY, rightY, leftX, rightX, sourceValue)
                }
            }
            return returnValue * signum
        }
    }
}

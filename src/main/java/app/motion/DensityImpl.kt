/*
 * Holds a plain density and font scale pair as a Density, compared and hashed by value.
 */
package app.motion

internal class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityImpl) return false

        // compareTo gives a total order, so NaN equals NaN while 0.0 and -0.0 differ, in step with
        // Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityImpl(density=$density, fontScale=$fontScale)"
    }
}

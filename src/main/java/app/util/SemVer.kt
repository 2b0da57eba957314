/*
 * Holds a three-part unsigned version that orders by major, then minor, then patch, with value
 * equality and a dotted string form; parse failures elsewhere map to the shared zero instance.
 */
package app.util

class SemVer internal constructor(
    private val major: UInt,
    private val minor: UInt,
    private val patch: UInt,
) : Comparable<SemVer> {

    /**
     * Example: 1.10.0 is greater than 1.9.5 because minor is compared numerically, not as text.
     */
    override operator fun compareTo(other: SemVer): Int {
        return if (major != other.major) {
            major.compareTo(other.major)
        } else if (minor != other.minor) {
            minor.compareTo(other.minor)
        } else {
            patch.compareTo(other.patch)
        }
    }

    /**
     * Uses equals, so any 0.0.0 counts as zero, not only the shared instance.
     */
    fun isZero() = this == ZERO

    companion object {

        /**
         * Shared 0.0.0 version, returned when no version can be parsed.
         */
        private val ZERO = SemVer(0u, 0u, 0u)

        /**
         * Shorthand for the shared zero version.
         */
        val zero: SemVer get() = ZERO
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemVer) return false

        if (major != other.major) return false
        if (minor != other.minor) return false
        return patch == other.patch
    }

    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + patch.hashCode()
        return result
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}

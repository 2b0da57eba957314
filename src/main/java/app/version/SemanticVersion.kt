/*
 * Holds a three-part version, ordered numerically by major, then minor, then patch, so 1.10.0
 * sorts after 1.9.5, and parses one from the first x.y.z run found in any string.
 */
package app.version

data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<SemanticVersion> {
    override fun compareTo(other: SemanticVersion): Int = when {
        this.major != other.major -> this.major.compareTo(other.major)
        this.minor != other.minor -> this.minor.compareTo(other.minor)
        else -> this.patch.compareTo(other.patch)
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        fun parse(string: String): SemanticVersion? {
            // Searches anywhere in the input, so v2.4.1-beta gives 2.4.1; a string without three
            // dotted numbers gives null.
            val input = Regex("\\d+\\.\\d+\\.\\d+").find(string) ?: return null
            val parts = input.value.split(".")
            if (parts.size == 3) {
                val (major, minor, patch) = parts.map { it.toInt() }
                return SemanticVersion(major, minor, patch)
            }
            return null
        }
    }
}

package app.sdk.version

/**
 * Represents major, minor and patch versions.
 */
class SemanticVersion(private val major: UInt, private val minor: UInt, private val patch: UInt) : Comparable<SemanticVersion> {

    /**
     * Compares this version to another version.
     */
    override fun compareTo(other: SemanticVersion): Int = when {
        // Parts are compared in order and as unsigned numbers, so 1.10.0 is greater than 1.9.5.
        major != other.major -> major.compareTo(other.major)
        minor != other.minor -> minor.compareTo(other.minor)
        else -> patch.compareTo(other.patch)
    }

    /**
     * Compares two versions for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticVersion) return false

        // Equal exactly when compareTo returns 0.
        when {
            major != other.major -> return false
            minor != other.minor -> return false
            else -> if (patch != other.patch) return false
        }
        return true
    }

    /**
     * Returns the hash code for this version.
     */
    override fun hashCode(): Int {
        // UInt arithmetic wraps on overflow. The same three fields as equals are used, so equal
        // versions hash alike.
        var result = major
        result = 31u * result + minor
        result = 31u * result + patch
        return result.hashCode()
    }

    override fun toString() = "${major}.${minor}.${patch}"

    companion object
    {
        // Every parse failure returns this, so it cannot be told apart from a real 0.0.0.
        val zero = SemanticVersion(0u, 0u, 0u)
    }
}

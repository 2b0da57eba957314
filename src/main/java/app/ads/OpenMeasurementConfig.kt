/*
 * Pairs an Open Measurement partner name with its version, as a value compared field by field.
 */
package app.ads

class OpenMeasurementConfig(
    val omidPartner: String,
    val omidVersion: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMeasurementConfig) return false

        if (omidPartner != other.omidPartner) return false
        if (omidVersion != other.omidVersion) return false

        return true
    }

    /**
     * The result is 31 * hash(omidPartner) + hash(omidVersion), matching the two fields equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = omidPartner.hashCode()
        result = 31 * result + omidVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenMeasurementConfig(omidPartner=$omidPartner, omidVersion=$omidVersion)"
    }
}

/*
 * Holds a description of the client device (device kind, app version, brand and operating system
 * details) as an immutable value whose equality, hash and text form cover all five properties.
 */
package ads4

class AdClientMetadata(val deviceType: DeviceType2, val appVersion: String?, val deviceBrand: String?, val operatingSystem: String, val operatingSystemVersion: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdClientMetadata) return false
        if (deviceType != other.deviceType) return false
        if (appVersion != other.appVersion) return false
        if (deviceBrand != other.deviceBrand) return false
        if (operatingSystem != other.operatingSystem) return false
        if (operatingSystemVersion != other.operatingSystemVersion) return false
        return true
    }

    /**
     * Fields are combined in constructor order with multiplier 31, and null strings contribute 0.
     * The enum's hash is its identity hash, so this value can differ between runs and should not
     * be persisted.
     */
    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceBrand?.hashCode() ?: 0)
        result = 31 * result + operatingSystem.hashCode()
        result = 31 * result + (operatingSystemVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdClientMetadata(deviceType=$deviceType, appVersion=$appVersion, deviceBrand=$deviceBrand, operatingSystem=$operatingSystem, operatingSystemVersion=$operatingSystemVersion)"
    }

    enum class DeviceType2 {
        ConnectedTv,
        PC,
        Phone,
        SetTopBox,
        Tablet
    }
}

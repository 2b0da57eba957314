/*
 * Holds one verification entry: a required vendor name, optional executable or script resources,
 * optional tracking events and optional parameters, all compared, hashed and printed as a value.
 */
package ads4

/**
 * The two private properties cannot be read from outside but still take part in equals, hashCode
 * and toString. Instances that look the same through the public getters may therefore be unequal.
 */
class AdVerification2(val vendor: String, private val executableResource: ExecutableResource?, val javascriptResource: JavascriptResource?, private val trackingEvents: List<TrackingEvent2>?, val verificationParameters: AccountSettingsState?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdVerification2) return false
        if (vendor != other.vendor) return false
        if (executableResource != other.executableResource) return false
        if (javascriptResource != other.javascriptResource) return false
        if (trackingEvents != other.trackingEvents) return false
        if (verificationParameters != other.verificationParameters) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vendor.hashCode()
        result = 31 * result + (executableResource?.hashCode() ?: 0)
        result = 31 * result + (javascriptResource?.hashCode() ?: 0)
        result = 31 * result + (trackingEvents?.hashCode() ?: 0)
        result = 31 * result + (verificationParameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdVerification(vendor=$vendor, executableResource=$executableResource, javascriptResource=$javascriptResource, trackingEvents=$trackingEvents, verificationParameters=$verificationParameters)"
    }
}

/*
 * Describes the user side of a request: a required consent string plus optional identifiers, flags
 * and two nested value types. One nested type holds per-platform device ids, and the other holds
 * envelopes carrying a numeric id and a text value. Every class here compares, hashes and prints
 * all of its constructor properties. Nested values take part in the outer object's equality
 * through their own equals and hashCode, so two metadata objects match only when every nested
 * field matches too.
 */
package ads4

/**
 * Only consent must be given, and every other property defaults to null. Null means "not
 * supplied", and equals treats it as distinct from an empty list or a false flag.
 */
class AdUserMetadata(val consent: String, val adTechPassUserId: String? = null, val liveRampEnvelopes: List<LiveRampEnvelope>? = null, val netId: String? = null, val publisherProvidedId: String? = null, val adexId: String? = null, val yieldLabCookieId: String? = null, val acceptNonCertifiedVendors: Boolean? = null, val deviceProvidedId: DeviceProvidedId? = null, val limitAdTrackingEnabled: Boolean? = null, val sevenPassHashedId: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdUserMetadata) return false
        if (consent != other.consent) return false
        if (adTechPassUserId != other.adTechPassUserId) return false
        // List equality goes element by element, is order-sensitive and uses the envelope equals
        // below; a null list and an empty list are not equal.
        if (liveRampEnvelopes != other.liveRampEnvelopes) return false
        if (netId != other.netId) return false
        if (publisherProvidedId != other.publisherProvidedId) return false
        if (adexId != other.adexId) return false
        if (yieldLabCookieId != other.yieldLabCookieId) return false
        // Nullable Booleans have three states here: null, false and true are all pairwise unequal.
        if (acceptNonCertifiedVendors != other.acceptNonCertifiedVendors) return false
        if (deviceProvidedId != other.deviceProvidedId) return false
        if (limitAdTrackingEnabled != other.limitAdTrackingEnabled) return false
        if (sevenPassHashedId != other.sevenPassHashedId) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order as result = 31 * result + fieldHash, with 0 for
        // null. For an object holding only consent, the result is consent.hashCode() multiplied by
        // 31 ten times, wrapping on Int overflow.
        var result = consent.hashCode()
        result = 31 * result + (adTechPassUserId?.hashCode() ?: 0)
        result = 31 * result + (liveRampEnvelopes?.hashCode() ?: 0)
        result = 31 * result + (netId?.hashCode() ?: 0)
        result = 31 * result + (publisherProvidedId?.hashCode() ?: 0)
        result = 31 * result + (adexId?.hashCode() ?: 0)
        result = 31 * result + (yieldLabCookieId?.hashCode() ?: 0)
        result = 31 * result + (acceptNonCertifiedVendors?.hashCode() ?: 0)
        result = 31 * result + (deviceProvidedId?.hashCode() ?: 0)
        result = 31 * result + (limitAdTrackingEnabled?.hashCode() ?: 0)
        result = 31 * result + (sevenPassHashedId?.hashCode() ?: 0)
        return result
    }

    /**
     * The text includes every property, with nested values and lists rendered through their own
     * toString. The consent string and all ids appear in full in any log that prints this object.
     */
    override fun toString(): String {
        return "AdUserMetadata(consent=$consent, adTechPassUserId=$adTechPassUserId, liveRampEnvelopes=$liveRampEnvelopes, netId=$netId, publisherProvidedId=$publisherProvidedId, adexId=$adexId, yieldLabCookieId=$yieldLabCookieId, acceptNonCertifiedVendors=$acceptNonCertifiedVendors, deviceProvidedId=$deviceProvidedId, limitAdTrackingEnabled=$limitAdTrackingEnabled, sevenPassHashedId=$sevenPassHashedId)"
    }

    /**
     * Groups optional device identifiers, one property per platform, all defaulting to null, so
     * any subset may be set.
     */
    class DeviceProvidedId(val amazonFireOsAdvertisingId: String? = null, val androidAdvertisingId: String? = null, val androidAppSetIdScopeApp: String? = null, val androidAppSetIdScopeDeveloper: String? = null, val appleAdvertisingId: String? = null, val appleVendorId: String? = null, val huaweiOpenAdvertisingId: String? = null, val lgUniqueDeviceId: String? = null, val microsoftAdvertisingId: String? = null, val playstationAdvertisingId: String? = null, val rokuAdvertisingId: String? = null, val titanOSAdvertisingId: String? = null, val tizenAdvertisingId: String? = null, val vidaaAdvertisingId: String? = null, val vizioAdvertisingId: String? = null) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceProvidedId) return false
            if (amazonFireOsAdvertisingId != other.amazonFireOsAdvertisingId) return false
            if (androidAdvertisingId != other.androidAdvertisingId) return false
            if (androidAppSetIdScopeApp != other.androidAppSetIdScopeApp) return false
            if (androidAppSetIdScopeDeveloper != other.androidAppSetIdScopeDeveloper) return false
            if (appleAdvertisingId != other.appleAdvertisingId) return false
            if (appleVendorId != other.appleVendorId) return false
            if (huaweiOpenAdvertisingId != other.huaweiOpenAdvertisingId) return false
            if (lgUniqueDeviceId != other.lgUniqueDeviceId) return false
            if (microsoftAdvertisingId != other.microsoftAdvertisingId) return false
            if (playstationAdvertisingId != other.playstationAdvertisingId) return false
            if (rokuAdvertisingId != other.rokuAdvertisingId) return false
            if (titanOSAdvertisingId != other.titanOSAdvertisingId) return false
            if (tizenAdvertisingId != other.tizenAdvertisingId) return false
            if (vidaaAdvertisingId != other.vidaaAdvertisingId) return false
            if (vizioAdvertisingId != other.vizioAdvertisingId) return false
            return true
        }

        /**
         * With every id null, the hash stays 0 through all fifteen steps, and all such empty
         * instances are equal to each other.
         */
        override fun hashCode(): Int {
            var result = amazonFireOsAdvertisingId?.hashCode() ?: 0
            result = 31 * result + (androidAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (androidAppSetIdScopeApp?.hashCode() ?: 0)
            result = 31 * result + (androidAppSetIdScopeDeveloper?.hashCode() ?: 0)
            result = 31 * result + (appleAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (appleVendorId?.hashCode() ?: 0)
            result = 31 * result + (huaweiOpenAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (lgUniqueDeviceId?.hashCode() ?: 0)
            result = 31 * result + (microsoftAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (playstationAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (rokuAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (titanOSAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (tizenAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (vidaaAdvertisingId?.hashCode() ?: 0)
            result = 31 * result + (vizioAdvertisingId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeviceProvidedId(amazonFireOsAdvertisingId=$amazonFireOsAdvertisingId, androidAdvertisingId=$androidAdvertisingId, androidAppSetIdScopeApp=$androidAppSetIdScopeApp, androidAppSetIdScopeDeveloper=$androidAppSetIdScopeDeveloper, appleAdvertisingId=$appleAdvertisingId, appleVendorId=$appleVendorId, huaweiOpenAdvertisingId=$huaweiOpenAdvertisingId, lgUniqueDeviceId=$lgUniqueDeviceId, microsoftAdvertisingId=$microsoftAdvertisingId, playstationAdvertisingId=$playstationAdvertisingId, rokuAdvertisingId=$rokuAdvertisingId, titanOSAdvertisingId=$titanOSAdvertisingId, tizenAdvertisingId=$tizenAdvertisingId, vidaaAdvertisingId=$vidaaAdvertisingId, vizioAdvertisingId=$vizioAdvertisingId)"
        }
    }

    /**
     * Both the numeric id and the text value are required.
     */
    class LiveRampEnvelope(val id: Double, val value: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LiveRampEnvelope) return false
            // compareTo is used rather than ==, giving a total order on Double: two NaN ids count
            // as equal and 0.0 differs from -0.0. This matches the bit-based Double.hashCode
            // below, so equal envelopes hash alike.
            if (id.compareTo(other.id) != 0) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "LiveRampEnvelope(id=$id, value=$value)"
        }
    }

}

/*
 * Holds the settings an ad request is built from: consent and vendor flags, identifiers, device
 * and store details, Open Measurement partner data and test metadata. Three values are functions,
 * so their results are read each time they are invoked rather than fixed when the config is built.
 * The LiveRamp envelope loader is suspending and can only be called from a coroutine. Equality,
 * hashing and the string form are written by hand over all fifteen properties, in declaration
 * order.
 */
package app.ads

import ads4.AdClientMetadata
import ads4.AdTestMetadata
import ads4.AdUserMetadata

class AdConfig(
    val tcfString: () -> String,
    val acceptNonCertifiedVendors: () -> Boolean,
    val enableNonceString: Boolean,
    val publisherProvidedId: String,
    val somQueryIntegrationId: String,
    val advertisingId: String?,
    val deviceProvidedId: AdUserMetadata.DeviceProvidedId?,
    val openMeasurementConfig: OpenMeasurementConfig,
    val deviceType: AdClientMetadata.DeviceType2,
    val operatingSystem: String,
    val supportsWhyThisAdIcon: Boolean,
    val storeId: String,
    val storeUrl: String,
    val liveRampEnvelopes: suspend () -> List<AdUserMetadata.LiveRampEnvelope>,
    val testMetadata: AdTestMetadata,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        // Function-typed properties are compared with the function object's own equals. For a
        // lambda that is identity, so two configs built from separate lambdas differ even if both
        // return the same string.
        if (tcfString != other.tcfString) return false
        if (acceptNonCertifiedVendors != other.acceptNonCertifiedVendors) return false
        if (enableNonceString != other.enableNonceString) return false
        if (publisherProvidedId != other.publisherProvidedId) return false
        if (somQueryIntegrationId != other.somQueryIntegrationId) return false
        if (advertisingId != other.advertisingId) return false
        if (deviceProvidedId != other.deviceProvidedId) return false
        if (openMeasurementConfig != other.openMeasurementConfig) return false
        if (deviceType != other.deviceType) return false
        if (operatingSystem != other.operatingSystem) return false
        if (supportsWhyThisAdIcon != other.supportsWhyThisAdIcon) return false
        if (storeId != other.storeId) return false
        if (storeUrl != other.storeUrl) return false
        if (liveRampEnvelopes != other.liveRampEnvelopes) return false
        if (testMetadata != other.testMetadata) return false

        return true
    }

    /**
     * Folds each property's hash as result = 31 * result + next, in declaration order. With only
     * two hashes, 2 and 5, this gives 31 * 2 + 5 = 67. Keep the list in step with equals.
     */
    override fun hashCode(): Int {
        var result = tcfString.hashCode()
        result = 31 * result + acceptNonCertifiedVendors.hashCode()
        result = 31 * result + enableNonceString.hashCode()
        result = 31 * result + publisherProvidedId.hashCode()
        result = 31 * result + somQueryIntegrationId.hashCode()
        // A null advertisingId or deviceProvidedId contributes 0, so the two nullable fields never
        // throw here.
        result = 31 * result + (advertisingId?.hashCode() ?: 0)
        result = 31 * result + (deviceProvidedId?.hashCode() ?: 0)
        result = 31 * result + openMeasurementConfig.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + operatingSystem.hashCode()
        result = 31 * result + supportsWhyThisAdIcon.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + storeUrl.hashCode()
        result = 31 * result + liveRampEnvelopes.hashCode()
        result = 31 * result + testMetadata.hashCode()
        return result
    }

    /**
     * Interpolating the function properties prints the function objects, not their results. This
     * neither reads the TCF string nor runs the suspending envelope loader.
     */
    override fun toString(): String {
        return "AdConfig(tcfString=$tcfString, acceptNonCertifiedVendors=$acceptNonCertifiedVendors, enableNonceString=$enableNonceString, publisherProvidedId=$publisherProvidedId, somQueryIntegrationId=$somQueryIntegrationId, advertisingId=$advertisingId, deviceProvidedId=$deviceProvidedId, openMeasurementConfig=$openMeasurementConfig, deviceType=$deviceType, operatingSystem=$operatingSystem, supportsWhyThisAdIcon=$supportsWhyThisAdIcon, storeId=$storeId, storeUrl=$storeUrl, liveRampEnvelopes=$liveRampEnvelopes, testMetadata=$testMetadata)"
    }
}

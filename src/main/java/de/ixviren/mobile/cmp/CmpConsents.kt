/*
 * Holds the consent values reported by the CMP, each of which is null when unknown.
 */
package de.ixviren.mobile.cmp

data class CmpConsents(
    val tcString: String?,
    val hasStoragePurposeConsent: Boolean?,
    val hasTcfLiveRampVendorConsent: Boolean?,
    val hasUkTreadDeskVendorConsent: Boolean?,
    val hasCustomPurposeUniversalIdConsent: Boolean?
){
    /**
     * Counts only these three consents. A null value counts as not given.
     */
    val hasAllConsents: Boolean
        get() = hasCustomPurposeUniversalIdConsent == true
                && hasTcfLiveRampVendorConsent == true
                && hasUkTreadDeskVendorConsent == true
}

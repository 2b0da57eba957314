/*
 * Handles each consent emission in two independent steps. The nonce client is set up from the
 * storage consent, and the universal id manager is updated behind a feature flag.
 */
package de.ixviren.mobile.app.navigation

import de.ixviren.mobile.cmp.CmpConsents
import featureflag.FeatureFlag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class that forwards universal id related consents
 */
private class UniversalIdCollector(
    private val activity: HomeActivity,
) : FlowCollector<CmpConsents> {
    override suspend fun emit(value: CmpConsents) {
        val hasStorageConsent = value.hasStoragePurposeConsent
        // A null storage consent leaves the nonce client untouched rather than initialising it as
        // not consented.
        if (hasStorageConsent != null) {
            activity.nonceClient.init(hasStorageConsent)
        }
        // The flag is checked on each emission, and while it is on, initialize runs for every
        // consent update.
        if (activity.featureFlags.isEnabled(FeatureFlag.ENABLE_UNIVERSAL_ID)) {
            activity.universalIdManager.initialize()
            // The consent string is passed only when all consents are given; otherwise null is
            // set.
            val universalIdUserConsent = if (value.hasAllConsents) value.tcString else null
            activity.universalIdManager.setConsentString(universalIdUserConsent)
        }
    }
}

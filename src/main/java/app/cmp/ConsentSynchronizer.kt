/*
 * Pushes the user's CMP vendor and purpose consents to the trackers. sendCachedConsents reads the
 * stored vendor consents and purposes from CmpStorage and sends them to EasyTracker.
 * onConsentChanged routes live updates by scope. For ALL_VENDORS it sends the full vendor and
 * purpose sets to EasyTracker. For any other scope it updates the Firebase tracker and the ad-test
 * toggle for each vendor.
 */
package app.cmp

import ads.testing.AdTestToggle
import app.easytracker.ConsentPurposes
import app.easytracker.CustomPurpose
import app.easytracker.TcfPurpose
import app.easytracker.Vendor
import app.easytracker2.EasyTracker
import tracking.analytics.FirebaseConsentTracker

/**
 * Forwards user vendor consents to EasyTracker and the other trackers
 */
class ConsentSynchronizer(
    private val firebaseTracker: FirebaseConsentTracker,
    private val facebookTracker: AdTestToggle,
    private val easyTracker: EasyTracker,
    private val cmpDataStore: CmpStorage,
) {
    private val logger by cmpLogger()

    /**
     * Converts each CmpModel consent into an EasyTracker Vendor, and each TCF and custom purpose
     * into its EasyTracker form. It then sets both in a single setConsent call.
     */
    private fun syncConsents(
        consents: List<CmpModel.ConsentData>,
        purposesData: CmpModel.PurposesData,
    ) {
        val easyTrackerConsents = consents.map {
            Vendor(
                it.id,
                it.name,
                it.isEnabled,
                it.legitimateInterestConsent,
                it.categorySlug
            )
        }
        val easyTrackerPurposes = ConsentPurposes(
            tcf = purposesData.tcfPurposesData.map {
                TcfPurpose(it.id, it.isConsent, it.isLegitimateInterest, it.stackId)
            },
            custom = purposesData.customPurposesData.map { CustomPurpose(it.id, it.consent) }
        )
        easyTracker.setConsent(easyTrackerConsents, easyTrackerPurposes)
    }

    fun sendCachedConsents() {
        with(cmpDataStore) {
            val storedConsents = getVendorConsents()
            val storedPurposes = getCmpPurposes()
            logger
                .withTag("EasyTracker")
                .w {
                    "CMP flow initialised EasyTracker with ${storedConsents.size} cached vendor consents and $storedPurposes"
                }
            syncConsents(storedConsents, storedPurposes)
        }
    }

    fun onConsentChanged(
        consents: List<CmpModel.ConsentData>,
        purposesData: CmpModel.PurposesData,
        scope: CmpModel.VendorScope,
    ) {
        when (scope) {
            CmpModel.VendorScope.ALL_VENDORS -> {
                logger.w {
                    "Received callback $scope"
                }
                syncConsents(consents, purposesData)
            }
            else -> {
                // Every consent in the list is passed to Firebase as its id paired with isEnabled,
                // whatever the id is.
                firebaseTracker.updateConsents(
                    consents.map {
                        FirebaseConsentTracker.ConsentItem(
                            id = it.id,
                            hasConsent = it.isEnabled
                        )
                    }
                )
                // Only two vendor ids are matched here, and consents with any other id are
                // ignored. For the first id no action is taken; the second sets the ad-test toggle
                // from its isEnabled flag.
                consents.forEach {
                    when (it.id) {
                        "tavJ1OKSj" -> {
                            // Nothing to do for this vendor here
                        }
                        "ko1w5PpFl" -> {
                            facebookTracker.setAdTestEnabled(it.isEnabled)
                        }
                    }
                }
            }
        }
    }

}

/*
 * Consent state that bundles an optional TCF string with vendor and purpose consents.
 */
package app.easytracker

data class EasyTrackerConsent(
    val tcfString: String?,
    val vendors: List<Vendor>,
    val purposes: ConsentPurposes,
)

/*
 * Ad consent ids that resolveAdConsent requires to be granted, all of them, before ad consent is
 * GRANTED.
 */
package tracking.analytics

enum class GoogleAdsConsentType(val id: String) {
    CONVERSION_LINKER("LykAT-gy"),
    DISPLAY_AND_VIDEO_360("UekC8ye4S"),
    GOOGLE_ADS("S1_9Vsuj-Q"),
    GOOGLE_ADS_CONVERSION_TRACKING("twMyStLkn"),
    GOOGLE_ADS_REMARKETING("B1Hk_zoTX"),
    GOOGLE_CAMPAIGN_MANAGER_360("dyHOCwp5Y"),
    SEARCH_ADS_360("DHS2sEi4b"),
}

/*
 * Consent ids of which any one granted meets the Google analytics condition.
 */
package tracking.analytics

enum class GoogleAnalyticsConsentType(val id: String) {
    GOOGLE_ANALYTICS_4("87JYasXPF"),
    GOOGLE_ANALYTICS("HkocEodjb7")
}

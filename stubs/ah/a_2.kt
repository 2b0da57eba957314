// Stand-in for the Datadog Android SDK's TrackingConsent under its minified name ah.a_2.
package ah

typealias a_2 = com.datadog.android.privacy.TrackingConsent

/*
 * Forwards app tracking events to Firebase Analytics and applies consent choices to it. trackEvent
 * and track turn an event's properties into a bundle with lowercased values, log it, and pass the
 * event to the automation tracker. updateConsents launches applyConsents on the IO dispatcher.
 * applyConsents resolves one analytics status and one ad status and sets Firebase consent, default
 * parameters and collection state from them.
 */
package tracking.analytics

import analytics3.lowercaseValues
import androidx.core.os.bundleOf
import app.core2.toPairArray
import app.coroutines.DispatcherProvider
import app.device.DeviceUserPropertyProvider
import app.events3.ScreenEvent
import app.events3.ScreenViewedEvent
import app.logging.getLogger
import app.nonfatal.ErrorReportRegistry
import app.tracking10.AutomationTracker
import app.tracking10.LegacyEventSink
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.TrackingMarker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirebaseConsentTracker(
    private val analytics: FirebaseAnalytics,
    private val deviceUserPropertyProvider: DeviceUserPropertyProvider,
    dispatchers: DispatcherProvider,
    private val uiAutomationEventReporter: AutomationTracker
) : LegacyEventSink {
    /**
     * One consent decision; id is matched against the enum ids and a literal id checked below.
     */
    data class ConsentItem(
        val id: String,
        val hasConsent: Boolean
    )

    private val logger by getLogger()
    /**
     * SupervisorJob keeps one failed consent update from cancelling later launches; the handler
     * logs and reports the failure instead.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher() + CoroutineExceptionHandler { _, throwable ->
        logger.e(throwable) { "Error setting firebase tracker consents error" }
        ErrorReportRegistry.instance.reportNonFatal(throwable)
    })

    override fun trackEvent(event: ScreenEvent) {
        // Only events that are not ScreenViewedEvent are logged, each under the SCREEN_VIEW event
        // name.
        if (event.isNotScreenView()) {
            val firebaseEventParams = event.toProperties().lowercaseValues().toPairArray()
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(*firebaseEventParams))
            uiAutomationEventReporter.track(event)
            logger.w { "§§§§§ Track screen |> $event" }
        }
    }

    override fun track(event: BaseTrackingEvent) {
        // TrackingMarker events are skipped entirely, including the automation tracker.
        if (event.isNotAnalyticsEvent()) {
            val firebaseEventParams = event.toProperties().lowercaseValues().toPairArray()
            analytics.logEvent(event.asAnalyticsName(), bundleOf(*firebaseEventParams))
            uiAutomationEventReporter.track(event)
            logger.w { "§§§§§ Track event |> $event" }
        }
    }

    fun updateConsents(consents: List<ConsentItem>) {
        scope.launch {
            applyConsents(consents)
        }
    }

    suspend fun applyConsents(consents: List<ConsentItem>) {
        val resolvedAnalyticsConsent = consents.resolveAnalyticsConsent()
        val resolvedAdConsent = consents.resolveAdConsent()
        // All three ad consent types share the one resolved ad status.
        analytics.setConsent(mapOf(
            ConsentType.ANALYTICS_STORAGE to resolvedAnalyticsConsent,
            ConsentType.AD_STORAGE to resolvedAdConsent,
            ConsentType.AD_USER_DATA to resolvedAdConsent,
            ConsentType.AD_PERSONALIZATION to resolvedAdConsent
        ))
        val isAnalyticsEnabled = resolvedAnalyticsConsent == ConsentStatus.GRANTED
        // Default parameters from the device provider are set only when analytics is granted;
        // collection is then switched on or off to match.
        if (isAnalyticsEnabled) {
            val firebaseEventParams = deviceUserPropertyProvider.userProperties().toPairArray()
            analytics.setDefaultEventParameters(bundleOf(*firebaseEventParams))
        }
        analytics.setAnalyticsCollectionEnabled(isAnalyticsEnabled)
    }

    /**
     * Grants only if every GoogleAdsConsentType id is present with hasConsent true; a missing id
     * or an empty list gives DENIED. With duplicate ids, the first matching item decides.
     */
    private fun List<ConsentItem>.resolveAdConsent(): ConsentStatus {
        // Google ad consent
        GoogleAdsConsentType.entries.forEach {
            if (this.firstOrNull { consentItem -> consentItem.id == it.id }?.hasConsent != true) {
                return ConsentStatus.DENIED
            }
        }
        return ConsentStatus.GRANTED
    }

    private fun List<ConsentItem>.resolveAnalyticsConsent(): ConsentStatus {
        // associateBy keeps the last item for a repeated id, unlike firstOrNull in
        // resolveAdConsent.
        val byId = associateBy { it.id }
        val isGoogleConsented = GoogleAnalyticsConsentType.entries.any { byId[it.id]?.hasConsent == true }
        val isVendorConsented = byId["952"]?.hasConsent == true
        logger.w { "Google consent: $isGoogleConsented, Northwind consent: $isVendorConsented" }
        // Needs at least one Google analytics id granted and the item with id "952" granted; if
        // either is missing, the result is DENIED.
        return if (isGoogleConsented && isVendorConsented) ConsentStatus.GRANTED else ConsentStatus.DENIED
    }

    private fun ScreenEvent.isNotScreenView() = this !is ScreenViewedEvent

    private fun BaseTrackingEvent.isNotAnalyticsEvent() = this !is TrackingMarker

    /**
     * Example: "Video Start" becomes "video_start".
     */
    private fun BaseTrackingEvent.asAnalyticsName() = getName().lowercase().replace(' ', '_')
}

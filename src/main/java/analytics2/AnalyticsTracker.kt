/*
 * Routes analytics events to several tracking back ends, choosing the targets by the event's type.
 * TrackingEvent goes through track, which adds the feature-flag random number, sends screen events
 * through trackScreen, and then passes the event to easyTracker. ScreenEvent and BaseTrackingEvent
 * use the legacy methods, which also reach Firebase, the ad toggle and the breadcrumb logger.
 * reset and flush share one timestamp in preferences: reset records when the app went to the
 * background, and flush sends application_opened once that time is more than 30 minutes old.
 */
package analytics2

import android.net.Uri
import ads.testing.AdTestToggle
import app.advertising3.AdvertisingIdSource
import app.analytics.events.HomeViewed
import app.analytics.events.UnifiedAppOpen
import app.consent.TcfConsent
import app.events3.ScreenEvent
import app.logging.untaggedLogger
import app.nonfatal.EventLogger
import app.tracking.events.ActionHappenedEvent
import app.tracking.events.ApplicationOpenedEvent
import app.tracking.events.BaseEvent
import app.tracking.events.EventTracker
import app.tracking.screen.TrackingListener
import app.tracking10.LegacyTracker
import analytics.params.ParamKeys
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.MediaTrackingEvent
import de.renmezo.tracking.event.TrackingEventProvider
import app.tracking6.EventTracker as Visitor
import easyevents.AnalyticsEvent
import easyevents.BaseScreenEvent
import easyevents.MediaEvent
import easyevents.NamedEvent
import easyevents.TrackingEvent
import easytracker.EasyTracker
import java.util.Date
import preferences.PreferencesProvider
import tracking.analytics.FirebaseConsentTracker
import featureflags.FeatureFlagProvider
import di.Provider

class AnalyticsTracker(
  private val easyTracker: EasyTracker,
  private val eventCollector: EventTracker,
  private val firebaseTracker: FirebaseConsentTracker,
  private val facebookTracker: AdTestToggle,
  private val nielsenStaticTracker: TrackingListener,
  private val cmpDataStore: Provider<TcfConsent>,
  private val remoteFeatureFlags: Provider<FeatureFlagProvider>,
  storageFactory: PreferencesProvider,
  private val visitor: Visitor,
  private val advertisingIdClient: Provider<AdvertisingIdSource>,
  private val breadcrumbTracker: EventLogger,
) : LegacyTracker {

  private val logger by untaggedLogger()
  /**
   * Holds the TRACKER_BACKGROUND epoch-millisecond timestamp, which saveBackgroundTime writes and
   * flush reads.
   */
  private val preferences = storageFactory.getNamedStore("DefaultSharedPrefs")

  internal companion object

  /**
   * Recomputed on every access from the current feature-flag context; an Int attribute 42 yields
   * "42", while a missing or non-Int attribute yields null.
   */
  private val randomNumber: String?
      get() {
          val context = remoteFeatureFlags.get().context
          return (context.attributes()[ParamKeys.randomNumber().id] as? Int)?.toString()
      }

  private fun saveBackgroundTime() {
    // Called from reset and, after a successful check, from flush, so the stored value is always
    // the last background or open time.
    preferences.putLong("TRACKER_BACKGROUND", Date().time)
  }

  private fun trackDebugState() {
    val state = easyTracker.state
    // Snapshot of easyTracker's internal state; a missing error becomes an empty string and a
    // missing flushed count becomes -1.
    val stats = mutableMapOf<String, Any?>(
      "easytracker_queue_size" to state.queueSize,
      "easytracker_queue_full" to state.isQueueFull,
      "easytracker_destroyed" to state.isDestroyed,
      "easytracker_last_error" to (state.lastError?.message ?: ""),
        "easytracker_consent_applied" to state.isConsentApplied,
        "easytracker_js_api_created" to state.isJsApiCreated,
        "easytracker_queue_flushed_count" to (state.queueFlushedItemCount ?: -1)
    )
    logger.withTag("PAN-11650").warn { "screen_home_debug tracked" }
    eventCollector.track(ActionHappenedEvent("screen_home_debug", stats.toMap()))
  }

  /**
   * track calls this before easyTracker, so screen events reach the Nielsen listener and the
   * screen-view counter first.
   */
  private fun trackScreen(screen: BaseScreenEvent) {
    nielsenStaticTracker.onScreen(screen)
    eventCollector.trackScreenViewed()

    // Only the home screen produces the extra debug snapshot event.
    if (screen is HomeViewed) {
      logger.withTag("PAN-11650").warn { "screen_home tracked" }
      trackDebugState()
    }
    breadcrumbTracker.logEvent(screen.name, screen.path.toString())
  }

  /**
   * Tracks the event with [easyTracker]; screen events are also forwarded to the screen trackers.
   */
  override fun track(event: TrackingEvent) {
    // Added before any routing, so the screen trackers and easyTracker all receive the event with
    // this property set.
    event.putProperty("key_launch_darkly_user_random_number", randomNumber)
    if (event is BaseScreenEvent) {
      trackScreen(event)
    }
    easyTracker.track(event)
  }

  override fun trackUri(uri: Uri) {
    logger.withTag("PAN-11650").warn { "application_opened per deeplink: $uri" }
    // Deep-link opens go through the TrackingEvent path, so they get the random number and reach
    // easyTracker as well.
    track(UnifiedAppOpen(uri.toString()))
  }

  /**
   * Event will be sent to [eventCollector]
   */
  override fun track(event: BaseEvent) {
    eventCollector.track(event)
  }

  /**
   * Reset Tracking
   */
  override fun reset() {
    // The background timestamp is stored first, and flush later measures the 30-minute gap from
    // it.
    saveBackgroundTime()
    eventCollector.trackApplicationBackground()
  }

  /**
   * Legacy API
   */

  /**
   * Forwards [event] to [firebaseTracker], [facebookTracker] and [nielsenStaticTracker].
   * The converted event, if there is one, is tracked by [easyTracker].
   */
  override fun trackEvent(event: ScreenEvent) {
    event.addPropertyIfExists(randomNumber, "key_launch_darkly_user_random_number")
    firebaseTracker.trackEvent(event)
    facebookTracker.trackEvent(event)
    nielsenStaticTracker.onEvent(event)

    // When there is no converted event, easyTracker is skipped, but the breadcrumb log and the
    // screen-view counter still run.
    event.toTrackerEvent()?.let { easyTracker.track(it) }
    breadcrumbTracker.logEvent(event.getName(), event.toProperties().toString())
    eventCollector.trackScreenViewed()
  }

  override fun track(event: BaseTrackingEvent) {
    event.addPropertyIfExists(randomNumber, "key_launch_darkly_user_random_number")
    // From here on, every tracker receives the transformed event, never the original.
    val transformed = visitor.track(event)

    firebaseTracker.track(transformed)
    // Only events that are TrackingEventProvider reach eventCollector; the others still go to
    // Firebase, the breadcrumb log and easyTracker.
    if (transformed is TrackingEventProvider) {
      eventCollector.track(transformed.getEventData())
    }
    breadcrumbTracker.logMessage(transformed.getName(), transformed.toProperties().toString())

    easyTracker.track(
      AnalyticsEvent(transformed.getName())
        .apply { addProperties(transformed.toProperties()) }
    )
  }

  /**
   * Unlike track, this adds no random number and sends only to easyTracker.
   */
  override fun trackLegacyEvent(event: BaseTrackingEvent) {
    val transformed = visitor.track(event)
    easyTracker.track(
        NamedEvent(transformed.getName(), transformed.toProperties())
    )
  }

  /**
   * Tracks application_opened if the app was in background for more than 30 minutes.
   */
  override suspend fun flush() {
    // A failed fetch or a missing id becomes an empty aaid in the event.
    val advertisingId = advertisingIdClient.get().fetchAdvertisingId().getOrNull()?.value
    // A default of 0 means no timestamp has ever been saved, so the first flush always passes the
    // check.
    val backgroundTime: Long = preferences.getLong("TRACKER_BACKGROUND", 0)
    // With a saved time of 1,000,000, the event fires only once the current time exceeds
    // 2,800,000.
    if (Date().time > backgroundTime + 1_800_000) { // 30min
      logger.withTag("PAN-11650").warn { "Event tracked: application_opened" }
      eventCollector.track(ApplicationOpenedEvent(aaid = advertisingId.orEmpty(), tcString = cmpDataStore.get().getConsentValue()))
      // Re-stamping stops further flushes within the next 30 minutes from sending
      // application_opened again.
      saveBackgroundTime()
    }
  }

  override fun trackMediaEvent(mediaTrackingEvent: MediaTrackingEvent) {
    easyTracker.track(
      MediaEvent(
        type = mediaTrackingEvent.event,
        properties = mediaTrackingEvent.payload,
      ),
    )
  }
}

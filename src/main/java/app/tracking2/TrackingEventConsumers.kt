package app.tracking2

import io.reactivex.functions.Consumer

/**
 * The consumers of the tracking events that [TrackingConsentController] lets through (AppModule's
 * screen trackers: the log outside production, Crashlytics with tracking on).
 */
class TrackingEventConsumers(consumers: List<Consumer<TrackingEvent2>>) : List<Consumer<TrackingEvent2>> by consumers

/** The name AppModule.provideScreenTrackers gives the consumers. */
typealias ScreenTrackerSet = TrackingEventConsumers

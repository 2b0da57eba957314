package tracking

/** A plain tracking event under the name its callers import; the type is [trackingevents.TrackingEvent]. */
typealias TrackingEvent = trackingevents.TrackingEvent

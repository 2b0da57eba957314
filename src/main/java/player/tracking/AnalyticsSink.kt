package player.tracking

import player.events.TrackingEvent

/**
 * Where the player's data layer reports what it tracks (MetadataRepository reports its failed
 * next-item lookups here).
 */
interface AnalyticsSink {
    fun track(event: TrackingEvent)

    /** Forgets the state of the session tracked so far (the player is destroyed). */
    fun reset() {}
}

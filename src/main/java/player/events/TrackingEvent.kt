package player.events

/**
 * An event that the player's data layer hands to its AnalyticsSink.
 */
sealed class TrackingEvent {
    /**
     * A failure with its error code; isFatal tells a failure that stops playback from one that
     * only loses data (a next episode that could not be looked up).
     */
    data class Error(
        val code: String,
        val message: String,
        val assetId: String?,
        val contentType: String?,
        val isFatal: Boolean,
    ) : TrackingEvent()
}

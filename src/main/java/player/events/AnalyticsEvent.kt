/*
 * Groups the analytics events in one sealed hierarchy under TrackingEvent, so each is also a
 * PlayerEventBase and fits any parameter that takes a TrackingEvent, such as AnalyticsSink.track.
 * Events with a payload are data classes, equal when their fields are equal; events without one
 * are objects, one instance each.
 */
package player.events

/**
 * The analytics events the tracking hub's listeners (player/listeners) build from the player's
 * source events, UI states and events, and hand to the player's AnalyticsSink.
 */
sealed class AnalyticsEvent : TrackingEvent() {

    /**
     * A separate type from TrackingEvent.Error, with no isFatal flag; inside this class the name
     * Error means this one. Only code and message are required, and the asset fields default to
     * null.
     */
    data class Error(
        val errorCode: String,
        val errorMessage: String,
        val errorDetails: String? = null,
        val assetId: String? = null,
        val assetType: String? = null,
        val assetTitle: String? = null,
        val assetLength: Long? = null,
        val isLiveStream: Boolean? = null,
    ) : AnalyticsEvent()

    /** A timed interaction: its checkpoints in ms (in the order reached) and its tags. */
    data class Measurement(
        val name: String,
        val timings: Map<String, Long>,
        val tags: Map<String, String>,
    ) : AnalyticsEvent()

    data class LifecycleCreate(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val isOnDemandChannel: Boolean?,
        val assetId: String?,
        val seriesId: String?,
        val sourceType: String,
        val title: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        val isContent: Boolean,
        val entitlementId: String?,
    ) : AnalyticsEvent()

    /**
     * LifecycleCreate's fields plus seasonId; ActionRequired repeats exactly this set, yet as
     * another type it never equals a LifecycleStart with the same values.
     */
    data class LifecycleStart(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val isOnDemandChannel: Boolean?,
        val assetId: String?,
        val seriesId: String?,
        val sourceType: String,
        val title: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        val isContent: Boolean,
        val entitlementId: String?,
        val seasonId: String?,
    ) : AnalyticsEvent()

    data class ActionRequired(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val isOnDemandChannel: Boolean?,
        val assetId: String?,
        val seriesId: String?,
        val sourceType: String,
        val title: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        val isContent: Boolean,
        val entitlementId: String?,
        val seasonId: String?,
    ) : AnalyticsEvent()

    /**
     * Keeps the length as a nullable Long, where the lifecycle events hold it as a String.
     */
    data class ContentBegin(
        val isLiveStream: Boolean?,
        val isOnDemandChannel: Boolean?,
        val assetType: String?,
        val title: String?,
        val tvBrand: String?,
        val duration: Long?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val entitlementId: String?,
    ) : AnalyticsEvent()

    data class AdBegin(val rollName: String?, val adId: String?, val contentPosition: Long?) : AnalyticsEvent()

    /**
     * Positions here are Floats, unlike AdBegin's Long contentPosition.
     */
    data class PositionSeek(val from: Float, val to: Float) : AnalyticsEvent()

    data class Position(val contentPosition: Float) : AnalyticsEvent()

    /**
     * A when over AnalyticsEvent matches these objects by identity and, being sealed, needs no
     * else branch once every subclass is listed.
     */
    object LifecycleEnd : AnalyticsEvent()
    object LifecycleAbort : AnalyticsEvent()
    object Ready : AnalyticsEvent()
    object StopRequest : AnalyticsEvent()
    object AdRollEnd : AnalyticsEvent()
    object Collapse : AnalyticsEvent()
    object Pause : AnalyticsEvent()
    object SkipAd : AnalyticsEvent()
    object Fullscreen : AnalyticsEvent()
    object Mute : AnalyticsEvent()
    object ContentComplete : AnalyticsEvent()
}

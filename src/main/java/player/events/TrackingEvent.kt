package player.events

/**
 * An event that the player's data layer hands to its AnalyticsSink.
 */
sealed class TrackingEvent : PlayerEventBase {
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

    // The JS player's start-up steps, in the order JsPlayerViewModel and JsPlayerInitializer reach
    // them; the tracking hub's timing listeners measure the time between them.
    object TRACKING_EVENT_LOAD_SOURCES_INIT : TrackingEvent()
    object TRACKING_EVENT_JS_BUNDLE_PROVIDE_START : TrackingEvent()
    object TRACKING_EVENT_JS_INIT_START : TrackingEvent()
    object TRACKING_EVENT_JS_CORE_API_INIT_START : TrackingEvent()
    object TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_START : TrackingEvent()
    object TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_END : TrackingEvent()
    object TRACKING_EVENT_JS_INIT_END : TrackingEvent()
}

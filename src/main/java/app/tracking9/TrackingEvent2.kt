/*
 * Enumerates tracking events, each carrying its human-readable event name string.
 */
package app.tracking9

enum class TrackingEvent2(val eventName: String) {
    SKIP_TO_TEASER("Skip To Teaser"),
}

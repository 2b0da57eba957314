/*
 * Callback contract for tracking events delivered with payload as JSON text.
 */
package app.tracking9

interface TrackerListener {

    fun onTrackingEvent(eventName: String, payloadJson: String)
}

/*
 * Holds on-demand playback progress with preformatted elapsed-time and duration labels.
 */
package app.chromecast.ui

data class OnDemandProgressState(val progress: Float, val elapsedTimeText: String, val durationText: String)

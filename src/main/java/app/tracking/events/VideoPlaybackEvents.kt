/*
 * Holds the event name for a requested video playback.
 */
package app.tracking.events

val videoPlaybackRequestedEvent = "video_playback_requested"

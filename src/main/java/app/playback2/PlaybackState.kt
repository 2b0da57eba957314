/*
 * Closed set of playback events; ForceStop is the one case declared here.
 */
package app.playback2

sealed interface PlaybackState {

    data object ForceStop : PlaybackState
}

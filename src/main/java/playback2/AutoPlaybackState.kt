/*
 * Whether auto playback is playing and muted, as emitted by PlayerController.loadContent.
 */
package playback2

data class AutoPlaybackState(val isPlaying: Boolean, val isMuted: Boolean)

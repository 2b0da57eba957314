/*
 * Defines the closed set of events a PlayerController can dispatch; events without data are
 * singletons and the rest carry their values.
 */
package ads4

sealed interface PlayerEvent2 {
    data object PauseClicked : PlayerEvent2
    data object Play : PlayerEvent2
    data object Paused : PlayerEvent2
    data object Finished : PlayerEvent2
    data class PositionChange(val position: Long) : PlayerEvent2
    data class Seek(val seekPosition: Long) : PlayerEvent2
    data class SetDuration(val duration: Long) : PlayerEvent2
    /**
     * Volume and mute state arrive together, so one event carries both.
     */
    data class VolumeChange(val playerVolume: Float, val isMuted: Boolean) : PlayerEvent2
    data class Error(val playbackError: AdPlaybackError) : PlayerEvent2
    data class SourcesLoaded(val videoUrl: String, val mimeType: VideoFormat)  : PlayerEvent2
    data object Close : PlayerEvent2
}

package app.player.ui

/**
 * Represents the technical playback state, abstracting away specific effects like
 * buffering or seeking to provide a unified state for UI consumption.
 */
enum class PlaybackState {
    /**
     * Seeking states map to Playing or Paused, never to a value of their own.
     */
    Loading,
    Playing,
    Paused,
}

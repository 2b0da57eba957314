package de.ixviren.interactivity.eve.ui.playback

/**
 * The interactive player's playback status, as PlaybackStateHolder publishes it and the player UI
 * (OmniCustomUiView) shows it: Initial until the player first plays or pauses, then Playing or
 * Paused with the position and duration read from the player at that moment.
 */
sealed class PlaybackStatus {
    data object Initial : PlaybackStatus()
    data class Playing(val position: Long, val duration: Long) : PlaybackStatus()
    data class Paused(val position: Long, val duration: Long) : PlaybackStatus()
}

package app.player.ui

import de.ixviren.player.core.models.PlayerUiState

/**
 * Maps the internal [PlayerUiState.PlaybackControls] to a simplified [PlaybackState] for UI rendering.
 *
 * This mapping consolidates active seeking states into their logical parent state (Playing or Paused).
 *
 * @return [PlaybackState.Loading] for [PlayerUiState.PlaybackControls.Loading].
 * @return [PlaybackState.Paused] for [PlayerUiState.PlaybackControls.Paused] and [PlayerUiState.PlaybackControls.SeekingWhilePaused].
 * @return [PlaybackState.Playing] for [PlayerUiState.PlaybackControls.Playing] and [PlayerUiState.PlaybackControls.SeekingWhilePlaying].
 */
fun PlayerUiState.PlaybackControls.toPlaybackState(): PlaybackState =
    when (this) {
        is PlayerUiState.PlaybackControls.Loading -> PlaybackState.Loading
        is PlayerUiState.PlaybackControls.Paused,
        is PlayerUiState.PlaybackControls.SeekingWhilePaused,
        -> PlaybackState.Paused

        is PlayerUiState.PlaybackControls.Playing,
        is PlayerUiState.PlaybackControls.SeekingWhilePlaying,
        -> PlaybackState.Playing
    }

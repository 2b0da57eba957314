package de.ixviren.player.core.models

/**
 * States not matched below yield null, so callers must handle null.
 */
val PlayerUiState.keyEventProperties: PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties?
    get() = when (this) {
        is PlayerUiState.PlaybackControls -> {
            // Only three arguments are passed here. The first is true only for the exact Paused
            // state, not for SeekingWhilePaused, unlike isPaused below.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                this is PlayerUiState.PlaybackControls.Paused,
                true,
                true,
            )
        }
        is PlayerUiState.LiveTvPlaybackControlsVisible -> {
            // Same values as LiveTvEpgVisible: both live TV states fix the fourth argument to
            // true.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                true,
                true,
                true,
                false,
            )
        }
        is PlayerUiState.Loading -> {
            // Loading, Poster and RegWall pass identical values, with the last two following the
            // state's own isLivestream().
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream(),
                isLivestream(),
            )
        }

        is PlayerUiState.Poster -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream(),
                isLivestream(),
            )
        }

        is PlayerUiState.NoPlaybackControls -> {
            // The fourth argument follows data.isLivestream(), but the fifth is always true here.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                true,
                false,
                data.isLivestream(),
                true,
            )
        }

        is PlayerUiState.AdUiState.ControlsVisible -> {
            // Both ad states read isLivestream() from adUiData and always pass false as the fifth
            // argument.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                false,
                true,
                adUiData.isLivestream(),
                false,
            )
        }

        is PlayerUiState.AdUiState.ControlsInvisible -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                adUiData.isLivestream(),
                false,
            )
        }

        is PlayerUiState.LiveTvEpgVisible -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                true,
                true,
                true,
                false,
            )
        }
        is PlayerUiState.RequiredAction.RegWall -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream(),
                isLivestream(),
            )
        }

        else -> null
    }

/**
 * Seeking while playing still counts as playing. Loading is neither playing nor paused.
 */
val PlayerUiState.PlaybackControls.isPlaying
    get() = this is PlayerUiState.PlaybackControls.Playing || this is PlayerUiState.PlaybackControls.SeekingWhilePlaying

/**
 * True for either seeking state, so it can hold together with isPlaying or isPaused.
 */
val PlayerUiState.PlaybackControls.isControlsStateSeeking
    get() = this is PlayerUiState.PlaybackControls.SeekingWhilePaused || this is PlayerUiState.PlaybackControls.SeekingWhilePlaying

val PlayerUiState.PlaybackControls.isPaused
    get() = this is PlayerUiState.PlaybackControls.Paused || this is PlayerUiState.PlaybackControls.SeekingWhilePaused

val PlayerUiState.PlaybackControls.isLoading
    get() = this is PlayerUiState.PlaybackControls.Loading

/**
 * Same split as PlaybackControls: each seeking state also counts as playing or paused.
 */
val PlayerUiState.OdcPlaybackControlsVisible.isSeeking
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePlaying || this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePaused

val PlayerUiState.OdcPlaybackControlsVisible.isPaused
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.Paused || this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePaused

val PlayerUiState.OdcPlaybackControlsVisible.isLoading
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.Loading

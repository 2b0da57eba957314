package playback

/**
 * Which face the play/pause control shows: nothing, the loading indicator, play, pause or replay.
 */
enum class PlayPauseState {
    Hidden,
    ShowLoading,
    ShowPlay,
    ShowPause,
    ShowReplay
}

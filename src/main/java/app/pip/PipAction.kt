package app.pip

/**
 * The buttons a picture-in-picture window can offer (PipActionProvider's list; PlaybackControlsProvider
 * picks REWIND, PLAY or PAUSE, FORWARD, or NONE when the state offers no controls).
 */
enum class PipAction {
    REWIND,
    PLAY,
    PAUSE,
    FORWARD,
    NONE,
}

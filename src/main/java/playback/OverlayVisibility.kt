package playback

/**
 * The play/pause face an overlay indicator shows (the TV cast overlay and the TV play/pause button
 * read it with the same values as [PlayPauseState]).
 */
typealias OverlayVisibility = PlayPauseState

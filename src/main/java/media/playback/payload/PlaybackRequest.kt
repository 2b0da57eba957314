package media.playback.payload

/**
 * What a player is asked to play: [ContentPlaybackRequest] names the content alone,
 * [ManifestPlaybackRequest] gives the stream as well.
 */
sealed interface PlaybackRequest

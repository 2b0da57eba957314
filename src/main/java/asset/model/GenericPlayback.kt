package asset.model

/**
 * A generic playback error occurred.
 */
data object GenericPlayback : PlaybackError

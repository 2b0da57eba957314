package asset.model

/**
 * An internal error from the player has occurred.
 */
data object Internal : PlaybackError

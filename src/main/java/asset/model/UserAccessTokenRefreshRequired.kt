package asset.model

/**
 * Playback has failed and the user access token needs to be refreshed.
 */
data object UserAccessTokenRefreshRequired : PlaybackError

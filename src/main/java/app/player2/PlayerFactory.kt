package app.player2

import jalverix.VideoTracker

/**
 * Creates a [VideoTracker] for the given [PlaybackConfig], [PlaybackItem] and [ExtraMetadata].
 */
interface PlayerFactory {
    /**
     * Builds one tracker from the config, item and metadata given.
     */
    fun create(
        playbackConfig: PlaybackConfig,
        playbackItem: PlaybackItem,
        extraMetadata: ExtraMetadata
    ): VideoTracker
}

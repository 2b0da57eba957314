/*
 * Carries live-playback context for tracking: the play source defaults to "list", and the
 * positions and previous title are unset.
 */
package app.tracking4

internal data class LiveTrackingMetadata(
    val contentPlaySource: String = "list",
    val previousChannelMainTitle: String? = null,
    val currentSelectedChannelPosition: Int? = null,
    val totalChannelsLoaded: Int? = null,
)

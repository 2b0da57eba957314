/*
 * Holds creator details for a live stream; creatorId and creatorName are required, and
 * isStreamTerminated defaults to false.
 */
package de.ixviren.player.core.models

data class LiveStreamState(
    val isStreamTerminated: Boolean = false,
    val creatorId: String,
    val creatorName: String,
    val bannerImageUrl: String? = null,
)

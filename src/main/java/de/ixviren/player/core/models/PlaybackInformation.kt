package de.ixviren.player.core.models

/**
 * Contains the information about which type of content is currently played.
 *
 * @see isLiveOnDemandChannel for more details on that property.
 * @see isLiveStream for more details on that property.
 */
data class PlaybackInformation(
    val isLivestream: Boolean = false,
    /**
     * Indicates if the video is a linear replay channel (livestream with replay playlist).
     *
     * Sometimes this is marked with [isLivestream] but from a user perspective, this is just
     * an on-demand video.
     */
    val isLiveOnDemandChannel: Boolean = false,
    val isAdPlayback: Boolean = false
)

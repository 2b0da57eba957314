@file:JvmName("PlaybackInformationKt")

package de.ixviren.player.core.models

/**
 * Indicates if the video is a linear replay channel (livestream with replay playlist).
 *
 * Sometimes this is marked with [PlaybackInformation.isLivestream] but from a user perspective,
 * this is just an on-demand video.
 */
val PlaybackInformation?.isLiveOnDemandChannel: Boolean
    get() = this?.isLiveOnDemandChannel == true

/**
 * Indicates if the video is currently a livestream that is not a live on-demand channel.
 */
val PlaybackInformation?.isLiveStream: Boolean
    get() = this?.isLivestream == true && !isLiveOnDemandChannel

/*
 * Holds the data for one ad: its index, video source, metadata and load data, plus an optional
 * start position that defaults to null.
 */
package de.renmezo.omniplayer.player.player.api.ad

import admodel.AdLoad
import admodel.AdMetadata
import androidx.annotation.Keep
import de.ixviren.omniplayer.api.VideoSource

@Keep
data class AdResource(
    val adIndex: Int,
    val source: VideoSource,
    val initialPosition: Long? = null,
    val adMetadata: AdMetadata,
    val adLoad: AdLoad
)

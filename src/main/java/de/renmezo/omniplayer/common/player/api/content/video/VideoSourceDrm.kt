/*
 * Serializable pair of optional PlayReady and Widevine DRM settings; both default to null.
 */
package de.renmezo.omniplayer.common.player.api.content.video

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoSourceDrm(
    val playready: VideoSourcePlayready? = null,
    val widevine: VideoSourceWidevine? = null,
)

/*
 * The Widevine licence data of a video source: a required licence URL.
 */
package de.renmezo.omniplayer.common.player.api.content.video

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class VideoSourceWidevine(
    val licenseUrl: String,
)

package de.renmezo.oasisplayer.player_api

import androidx.annotation.Keep
import de.renmezo.oasisplayer.json.VideoSourceSerializer
import de.renmezo.omniplayer.common.player.api.content.video.VideoSourceDrm
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One stream of a [ContentResource]. Keys of the JSON form that have no field are kept in extras.
 */
@Keep
@Serializable(with = VideoSourceSerializer::class)
data class VideoSource(
    val url: String,
    val mimeType: VideoMimeType = VideoMimeType.MP4,
    val drm: VideoSourceDrm? = null,
    val extras: Map<String, JsonElement> = emptyMap()
)

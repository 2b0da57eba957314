package de.ixviren.omniplayer.api

import androidx.annotation.Keep
import media.playback.payload.StreamType

/**
 * @param contentId Id of the content to play, interpreted according to [streamType].
 * @param streamType Stream type of the content.
 * @param source The video source for player initialization. May be null.
 * @param initialPosition A time on the video timeline to start playing at
 * @param title Title of the currently playing resource.
 */
@Keep
data class ContentResource(
    val contentId: String,
    val streamType: StreamType,
    val source: VideoSource? = null,
    val title: String? = null,
    val initialPosition: Long? = null,
)

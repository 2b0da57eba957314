/*
 * Converts VideoJson records into the player request models, a ContentResource or a
 * PlaybackRequest, choosing the variant by whether a URL is present. With a URL, the source
 * carries that URL, with HLS for live video and MP4 otherwise. Without one, only the id and type
 * are passed.
 */
package app.media

import de.ixviren.interactivity.eve.model.VideoJson
import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.oasisplayer.player_api.VideoMimeType
import de.renmezo.oasisplayer.player_api.VideoSource
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.CueType
import media.playback.payload.ManifestPlaybackRequest
import media.playback.payload.MediaInfo2
import media.playback.payload.PlaybackRequest
import media.playback.payload.StreamType

internal fun VideoType.toContentType(): StreamType = toPlaybackType()

internal fun VideoJson.toContentResource() = when {
    // The HLS check compares type to "live" exactly, with no lowercasing, so "Live" gets MP4 here.
    url != null -> ContentResource(
        contentType = type,
        duration = 0.0,
        sources = listOf(
            VideoSource(
                url = url,
                mimeType = VideoMimeType.HLS.takeIf { VideoType.Live.type == type } ?: VideoMimeType.MP4
            )
        ),
        extras = HashMap()
    )
    else -> ContentResource(id = id, contentType = type, duration = 0.0, extras = HashMap())
}

internal fun VideoJson.toPlayerContent(): PlaybackRequest = when {
    // streamType comes from VideoType.fromType, which lowercases and defaults unknown types to
    // on-demand. For example, "LIVE" yields StreamType.Live but an MP4 mime type, because the mime
    // check is case-sensitive.
    url != null -> ManifestPlaybackRequest(
        mediaInfo = MediaInfo2(
            mediaId = id,
            streamType = VideoType.fromType(type),
        ),
        source = de.ixviren.omniplayer.api.VideoSource(
            url = url,
            mimeType = de.ixviren.omniplayer.api.VideoMimeType.HLS.takeIf { VideoType.Live.type == type }
                ?: de.ixviren.omniplayer.api.VideoMimeType.MP4,
            sourceType = CueType.CONTENT,
        ),
    )
    else -> ContentPlaybackRequest(
        mediaInfo = MediaInfo2(
            mediaId = id,
            streamType = VideoType.fromType(type),
        )
    )
}

/**
 * Builds an id-only resource whose content type is always "vod".
 */
internal fun contentResourceFromId(id: String) = ContentResource(
    id = id,
    contentType = VideoType.Vod.type,
    duration = 0.0,
    extras = HashMap()
)
private fun VideoType.toPlaybackType(): StreamType =
    when (this) {
        VideoType.Live -> StreamType.Live
        VideoType.Vod -> StreamType.OnDemand
    }

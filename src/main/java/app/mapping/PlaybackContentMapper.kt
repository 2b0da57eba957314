/*
 * Turns each kind of playback content into a PlaybackRequest: a media asset keyed by the content
 * id with a stream type, a set of playback properties, and a start position. On-demand and
 * playlist items share one builder that reads the title and duration from their asset details.
 * Both kinds of channel content share another builder that reads the channel's id and title.
 */
package app.mapping

import app.catalog2.Content.ContentDetails
import asset.model.MediaAsset
import asset.model.PlaybackProperties
import asset.model.PlaybackProperties.PlaybackProperty
import asset.model.PlaybackRequest
import asset.model.StreamType
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent

/**
 * The player's request for a content: the asset under the content's id (live for a live channel,
 * on demand otherwise), its metadata (title, duration, channel) and where to start.
 */
class PlaybackContentMapper : ContentMapper {

    /**
     * Live channels pass null as the start position, while on-demand channels keep their initial
     * position. The live branch is the only one that uses StreamType.Live.
     */
    override fun map(content: PlaybackContent): PlaybackRequest = when (content) {
        is OnDemandPlaybackContent -> onDemand(content, content.asset, content.initialPositionMillis)
        is PlaylistPlaybackContent -> onDemand(content, content.asset, content.initialPositionMillis)
        is OnDemandChannelPlaybackContent ->
            PlaybackRequest(MediaAsset(content.contentId, StreamType.Vod), channelProperties(content), content.initialPositionMillis)
        is LiveChannelPlaybackContent ->
            PlaybackRequest(MediaAsset(content.contentId, StreamType.Live), channelProperties(content), null)
    }

    /**
     * CONTENT_ID comes from the details' id, while PLAYBACK_ID is the playback content's own id,
     * so the two are taken from separate sources. The duration is passed on in seconds, as the
     * links give it.
     */
    private fun onDemand(content: PlaybackContent, details: ContentDetails, startMillis: Long) = PlaybackRequest(
        MediaAsset(content.contentId, StreamType.Vod),
        PlaybackProperties.PlaybackPropertiesBuilder()
            .set(PlaybackProperty.CONTENT_ID, details.id)
            .set(PlaybackProperty.PLAYBACK_ID, content.contentId)
            .set(PlaybackProperty.TITLE, details.title)
            .set(PlaybackProperty.DURATION, details.links.durationSeconds)
            .build(),
        startMillis,
    )

    /**
     * Channel requests carry only the playback id, the channel id and the channel name, with no
     * title or duration.
     */
    private fun channelProperties(content: ChannelPlaybackContent) = PlaybackProperties.PlaybackPropertiesBuilder()
        .set(PlaybackProperty.PLAYBACK_ID, content.contentId)
        .set(PlaybackProperty.CHANNEL_ID, content.channel.id)
        .set(PlaybackProperty.CHANNEL_NAME, content.channel.title)
        .build()
}

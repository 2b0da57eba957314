/*
 * Loads what the player should show: one on-demand asset, a playlist item or channel content.
 * fetchAsset, fetchPlaylist and fetchChannel load a starting item. resolveContent loads the
 * current item again, and refreshContent moves on to the item that follows it. On-demand and
 * playlist requests send an authenticated query through client.execute. Its transform lambda
 * builds the result and throws through error or check when a fragment is missing or mapping
 * returns null. Every on-demand start position passes through getResumePositionMillis, and all
 * channel work goes to channelPlaybackContentDataSource.
 */
package playback.content

import app.catalog2.Clip
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Movie
import app.graphql.adapters.OnDemandPlaybackContentFragment
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.PlayerMapper
import app.playback3.CurrentPlaylistItemQuery
import app.playback3.NextEpisodeQuery
import app.playback3.NextPlaylistItemQuery
import app.playback3.OnDemandPlaybackContentQuery
import app.playback3.OnDemandWatchNextQuery
import cast.request.ChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackContentRepository
import cast.request.PlaylistPlaybackContent
import de.ixviren.foundation.result.JoynError
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.result.Result2 as Result
import java.util.concurrent.TimeUnit

/**
 * Assets are built with playableVodAssetMapper.mapImage and playlists with
 * playlistMapper.mapPlayer. A null from mapImage is treated as a failure in every method below.
 */
internal class PlaybackContentRepositoryImpl(
    private val client: ApolloExecutor,
    private val playableVodAssetMapper: ImageMapper,
    private val playlistMapper: PlayerMapper,
    private val channelPlaybackContentDataSource: ContentSource
) : PlaybackContentRepository {

    /**
     * The asset, its on-demand fragment and its playable fragment must all be present, or the
     * transform throws. The start position comes from the fragment's resume data, using the
     * cut-off rule in getResumePositionMillis.
     */
    override suspend fun fetchAsset(assetId: String): Result<OnDemandPlaybackContent> {
        return client.execute(
            call = { it.query(OnDemandPlaybackContentQuery(assetId)).requireAuthentication() },
            transform = { data ->
                val playableVodAssetFragment = data.asset?.onDemandPlaybackContentFragment?.playableVodAssetFragment
                    ?: error("Missing on demand asset fragment for $assetId")

                OnDemandPlaybackContent(
                    asset = playableVodAssetMapper.mapImage(playableVodAssetFragment)
                        ?: error("Failed to build on demand asset for $assetId"),
                    initialPositionMillis = data.asset.onDemandPlaybackContentFragment.getResumePositionMillis()
                )
            }
        )
    }

    /**
     * previousItemId is null because this is the playlist's current item and no earlier item led
     * to it. resolveContent uses that null to call this method again. The same message is raised
     * whether the playlist, its current item or the asset fragment is missing.
     */
    override suspend fun fetchPlaylist(playlistId: String): Result<PlaylistPlaybackContent> {
        return client.execute(
            call = { it.query(CurrentPlaylistItemQuery(playlistId)).requireAuthentication() },
            transform = { data ->
                val playlistCurrentItem =
                    data.playlist?.currentPlaylistItem ?: error("Missing on demand asset fragment for playlist $playlistId")
                val onDemandPlaybackContentFragment = playlistCurrentItem.asset?.onDemandPlaybackContentFragment
                    ?: error("Missing on demand asset fragment for playlist $playlistId")

                PlaylistPlaybackContent(
                    playlist = playlistMapper.mapPlayer(data.playlist._playlistFragment),
                    previousItemId = null,
                    asset = playableVodAssetMapper.mapImage(onDemandPlaybackContentFragment.playableVodAssetFragment)
                        ?: error("Failed to build asset for playlist: $playlistId"),
                    initialPositionMillis = onDemandPlaybackContentFragment.getResumePositionMillis()
                )
            }
        )
    }

    /**
     * Channels never use the GraphQL client here; the data source produces the whole result.
     */
    override suspend fun fetchChannel(channelId: String): Result<out ChannelPlaybackContent> {
        return channelPlaybackContentDataSource.loadChannelContent(channelId)
    }

    /**
     * refreshContent reaches this only for on-demand assets that are not an Episode, Clip or
     * Movie. The check rejects a watch-next answer that points back at the asset already playing,
     * so playback cannot repeat the same item.
     */
    private suspend fun fetchWatchNextAsset(asset: Content.ContentDetails): Result<OnDemandPlaybackContent> {
        return client.execute(
            call = { it.query(OnDemandWatchNextQuery(asset.id)).requireAuthentication() },
            transform = { data ->
                val watchNext = data.watchNext
                val onDemandPlaybackContentFragment = watchNext?.asset?.onDemandPlaybackContentFragment
                    ?: error("Missing on demand asset fragment for watch next of ${asset.id}")

                val watchNextAsset = playableVodAssetMapper.mapImage(onDemandPlaybackContentFragment.playableVodAssetFragment)
                    ?: error("Failed to build asset for watch next of: ${asset.id}")

                val resumePositionSeconds = watchNext.position?.toLong()

                check(watchNextAsset.id != asset.id) { "Watch next asset is the same as current asset for: ${asset.id}" }

                OnDemandPlaybackContent(
                    asset = watchNextAsset,
                    initialPositionMillis =
                    resumePositionSeconds?.let { TimeUnit.SECONDS.toMillis(it) }
                        ?: onDemandPlaybackContentFragment.getResumePositionMillis()
                )
            }
        )
    }

    /**
     * Turns the fragment's resume position in seconds into milliseconds. For example, a position
     * of 300 at 40% watched gives 300000 ms. If no resume fragment is found, the result is 0.
     */
    private fun OnDemandPlaybackContentFragment.getResumePositionMillis(): Long {
        // Content watched beyond this percentage starts again from the beginning.
        val resumePositionPercentageCutOff = 95
        // The first non-null branch wins, in the order movie, episode, sports match, compilation
        // item. Any other content type gives null, so playback starts at 0.
        val initialPlaybackPositionFragment = onMovie?.resumePosition?.initialPlaybackPositionFragment
            ?: onEpisode?.resumePosition?.initialPlaybackPositionFragment
            ?: onSportsMatch?.resumePosition?.initialPlaybackPositionFragment
            ?: onCompilationItem?.resumePosition?.initialPlaybackPositionFragment
        // The lambda ignores the position and tests only watchedPercentage, where a missing
        // percentage counts as 0. At 95% the position is kept; at 96% it becomes null and playback
        // starts from 0 ms.
        val resumePositionSeconds = initialPlaybackPositionFragment?.position?.toLong()
            .takeIf {
                val resumePositionPercentage = initialPlaybackPositionFragment?.watchedPercentage ?: 0
                resumePositionPercentage <= resumePositionPercentageCutOff
            }
        // A null position, either missing or cut off by the percentage rule, becomes 0 seconds and
        // so 0 ms.
        return TimeUnit.SECONDS.toMillis(resumePositionSeconds ?: 0)
    }

    /**
     * Unlike fetchWatchNextAsset, this does not check whether the returned episode differs from
     * the current one.
     */
    private suspend fun fetchNextEpisode(currentEpisode: Episode): Result<OnDemandPlaybackContent> {
        val assetId = currentEpisode.id
        return client.execute(
            call = { it.query(NextEpisodeQuery(assetId)).requireAuthentication() },
            transform = { data ->
                val nextEpisode = data.nextEpisode
                val onDemandPlaybackContentFragment = nextEpisode?.onDemandPlaybackContentFragment
                    ?: error("Missing on demand asset fragment for next episode of $assetId")

                OnDemandPlaybackContent(
                    asset = playableVodAssetMapper.mapImage(onDemandPlaybackContentFragment.playableVodAssetFragment)
                        ?: error("Failed to build asset for next episode of: $assetId"),
                    initialPositionMillis = onDemandPlaybackContentFragment.getResumePositionMillis()
                )
            }
        )
    }

    /**
     * Picks the following item for each content kind. The when covers ChannelPlaybackContent,
     * OnDemandPlaybackContent and PlaylistPlaybackContent, with no else branch.
     */
    override suspend fun refreshContent(content: PlaybackContent): Result<out PlaybackContent> {
        return when (content) {
            is ChannelPlaybackContent -> {
                channelPlaybackContentDataSource.loadNextContent(content)
            }

            is OnDemandPlaybackContent -> {
                when (content.asset) {
                    is Episode -> {
                        // The branch was chosen by the is Episode test, so this cast matches that
                        // test and passes fetchNextEpisode a typed Episode.
                        val currentEpisode = content.asset as Episode
                        fetchNextEpisode(currentEpisode)
                    }

                    is Clip, is Movie -> {
                        // Clips and movies get an EmptyContent failure straight away, without any
                        // query.
                        Result.failure(
                            JoynError.EmptyContent(IllegalStateException("Next item is not available for clips and movies"))
                        )
                    }

                    else -> {
                        // Every other asset kind asks the watch-next query. Its own position, in
                        // seconds, takes priority over the fragment's resume data. Unlike that
                        // resume data, it is not subject to the 95% cut-off, so 120 becomes 120000
                        // ms.
                        fetchWatchNextAsset(content.asset)
                    }
                }
            }

            is PlaylistPlaybackContent -> {
                // The id of the asset now playing is the anchor. The result records it as
                // previousItemId.
                fetchNextPlaylistItem(content.getPlaylistId(), content.asset.id)
            }
        }
    }

    /**
     * Loads the item that is current again, where refreshContent would move forward.
     */
    override suspend fun resolveContent(content: PlaybackContent): Result<out PlaybackContent> {
        return when (content) {
            is OnDemandPlaybackContent -> {
                fetchAsset(content.asset.id)
            }

            is PlaylistPlaybackContent -> {
                val previousItemId = content.previousItemId
                // A non-null previousItemId means the item came from fetchNextPlaylistItem, so the
                // same next-item query is repeated with that predecessor.
                if (previousItemId != null) {
                    fetchNextPlaylistItem(content.getPlaylistId(), previousItemId)
                } else {
                    fetchPlaylist(content.getPlaylistId())
                }
            }

            is ChannelPlaybackContent -> {
                // Channels delegate to loadPreviousContent, in contrast to loadNextContent in
                // refreshContent.
                channelPlaybackContentDataSource.loadPreviousContent(content)
            }
        }
    }

    /**
     * Stores currentItemId as previousItemId in the result, which lets resolveContent repeat this
     * exact query later. If the playlist or its next item is missing, it fails with the same
     * message as a missing fragment.
     */
    private suspend fun fetchNextPlaylistItem(
        playlistId: String,
        currentItemId: String
    ): Result<PlaylistPlaybackContent> {
        return client.execute(
            call = { it.query(NextPlaylistItemQuery(playlistId, currentItemId)).requireAuthentication() },
            transform = { data ->
                val playlist = data.playlist
                val nextPlaylistItem = playlist?.nextPlaylistItem
                val onDemandPlaybackContentFragment = nextPlaylistItem?.asset?.onDemandPlaybackContentFragment
                    ?: error("Missing on demand asset fragment for playlist $playlistId")

                PlaylistPlaybackContent(
                    playlist = playlistMapper.mapPlayer(playlist._playlistFragment),
                    previousItemId = currentItemId,
                    asset = playableVodAssetMapper.mapImage(onDemandPlaybackContentFragment.playableVodAssetFragment)
                        ?: error("Failed to build asset for playlist: $playlistId"),
                    initialPositionMillis = onDemandPlaybackContentFragment.getResumePositionMillis()
                )
            }
        )
    }

    companion object
}

/*
 * Loads catalog pages, playable assets, asset details and playlists through GraphQL queries and
 * maps each result into app models wrapped in a Result. Every method switches to the IO
 * dispatcher, builds a query, runs it through the client call chain and hands the non-null payload
 * to a mapper. When the payload is absent, it throws GraphQlException. Any Throwable is then
 * returned as Result.failure, except a CancellationException raised while the caller is cancelled.
 * fetchPage is the only method whose chain omits requireAuthentication.
 */
package app.catalog

import app.coroutines.DispatcherProvider
import app.graphql.PlaylistItemType
import app.graphql.query.GetAssetByIdQuery
import app.graphql.query.GetPlayableAssetByIdQuery
import app.graphql.query.PageQuery
import app.graphql.query.PlaylistByIdQuery
import app.mapper.AssetMapper
import app.mapper.PageMapper2
import app.mapper.PlaylistMapper
import data.graphql.GraphQlException
import app.model2.ClipInfo
import app.model2.Playlist
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import network.apollo.requireAuthentication
import ob.c_2

/**
 * Holds no mutable state of its own, so each call is independent of earlier ones and the methods
 * need no particular call order.
 */
class GraphqlCatalog(
    private val apolloClient: c_2,
    private val dispatchers: DispatcherProvider
) : PageRepository {

    override suspend fun fetchPage(path: String): Result<ClipInfo> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                // If the response has no page, GraphQlException is thrown. The catch below turns
                // it into a failed Result, so callers never see a null page.
                val page = apolloClient.F(PageQuery(path)).h().c?.page
                    ?: throw GraphQlException()

                // The first non-null page variant wins, in this order. If none is set, error()
                // throws IllegalStateException, which the catch below turns into a failure.
                Result.success(
                    page.series?.let { PageMapper2.mapSeries(it) }
                        ?: page.movie?.let { PageMapper2.mapMovie(it) }
                        ?: page.compilation?.let { PageMapper2.mapCompilation(it) }
                        ?: page.compilationItem?.let { PageMapper2.mapCompilationItem(it) }
                        ?: page.episode?.let { PageMapper2.mapEpisode(it) }
                        ?: page.watchAssistantSelection?.let { app.model2.WatchAssistantSelection(it.path) }
                        ?: error("Unknown page type for path: $path")
                )
            } catch (e: Throwable) {
                // A cancellation is rethrown here if the calling job is no longer active
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                // Query errors, GraphQlException, mapper exceptions and the unknown-page error all
                // end here as a failed Result instead of being thrown.
                Result.failure(e)
            }
        }

    /**
     * Asks for the playable form of the asset with watch-next and resume position turned off, then
     * maps it with mapEpisodeAsset. A missing asset becomes a failure.
     */
    override suspend fun fetchAsset(assetId: String): Result<ClipInfo> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                Result.success(
                    apolloClient.F(
                        GetPlayableAssetByIdQuery(
                            assetId = assetId,
                            includeWatchNext = false,
                            includeResumePosition = false
                        )
                    ).requireAuthentication().h().c?.asset?.let {
                        AssetMapper.mapEpisodeAsset(it)
                    } ?: throw GraphQlException()
                )
            } catch (e: Throwable) {
                // Same cancellation rule as fetchPage: a cancelled caller gets the exception, and
                // any other caller gets a failed Result.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
        }

    /**
     * Only EXTRA and COMPILATION_ITEM items are requested, and bookmarks are always off. Age
     * rating and resume position follow the caller's flags.
     */
    override suspend fun getPlaylistById(
        playlistId: String,
        includeAgeRating: Boolean,
        includeResumePosition: Boolean
    ): Result<Playlist> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                // A null playlist or a playlist without playlistFragment throws GraphQlException,
                // so the caller gets a failure rather than an empty Playlist.
                Result.success(
                    apolloClient.F(
                        PlaylistByIdQuery(
                            playlistId = playlistId,
                            includeAgeRating = includeAgeRating,
                            supportedPlaylistItemTypes = listOf(
                                PlaylistItemType.EXTRA,
                                PlaylistItemType.COMPILATION_ITEM
                            ),
                            includeResumePosition = includeResumePosition,
                            includeBookmark = false,
                            false
                        )
                    ).requireAuthentication()
                        .h()
                        .c?.playlist?.playlistFragment
                        ?.let { PlaylistMapper.map(it) }
                        ?: throw GraphQlException()
                )
            } catch (e: Throwable) {
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
        }

    /**
     * Differs from fetchAsset in using GetAssetByIdQuery and mapItemAsset and in also turning
     * bookmarks off. Both still return ClipInfo.
     */
    override suspend fun fetchAssetDetails(assetId: String): Result<ClipInfo> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                Result.success(
                    apolloClient.F(
                        GetAssetByIdQuery(
                            assetId = assetId,
                            includeWatchNext = false,
                            includeResumePosition = false,
                            includeBookmark = false
                        )
                    ).requireAuthentication()
                        .h()
                        .c?.asset
                        ?.let { AssetMapper.mapItemAsset(it) }
                        ?: throw GraphQlException()
                )
            } catch (e: Throwable) {
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
        }
}

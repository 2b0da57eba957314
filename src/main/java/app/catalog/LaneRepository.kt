/*
 * Loads catalog lanes, page layouts, bookmarks and path assets over GraphQL through an Apollo
 * client and turns the responses into Lane and MediaExtra models. Lane requests all go through
 * fetchBlock, which builds one SingleBlockQuery, chooses authentication and filter parameters, and
 * yields a Single of the block for the caller to map. Page, path and bookmark requests turn the
 * Apollo call into an observable, collect it into a list and read only the first response; a
 * missing page or block raises GraphQlException, while missing bookmark data gives an empty list.
 * fetchLane is the one suspend function and reports errors through Result instead of a reactive
 * stream.
 */
package app.catalog

import app.catalog2.AssetConfig
import app.coroutines.DispatcherProvider
import app.core2.isNotNullOrEmpty
import app.graphql.PlaylistItemType
import app.graphql.query.BookmarksQuery
import app.graphql.query.GetLaneTitleQuery
import app.graphql.query.LandingPageQuery
import app.graphql.query.PathPageQuery
import app.graphql.query.SingleBlockQuery
import app.mapper.CompilationCoverMapper2 as CompilationCoverMapper
import app.mapper.CoverRowMapper
import app.mapper.PageMapper3 as LandingPageMapper
import app.mapper.LaneBlockMapper
import app.mapper.MovieCoverMapper
import app.mapper.PageLaneMapper
import app.mapper.CoverRowMapper2 as PathPageMapper
import app.mapper.PlatformContext
import app.mapper.SeriesCoverMapper
import app.model2.MediaExtra
import apollo.ApiResult as ApolloCall
import apollo.ApolloClient
import apollo.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.http.HttpMethod
import data.graphql.GraphQlException
import data.graphql.toObservable
import data.graphql.withFilterQueryParam
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import epg.model.Lane
import epg.model.LaneType
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.withContext
import logging.Logger
import network.apollo.requireAuthentication

@Suppress("TooManyFunctions")
class LaneRepository(
    private val apolloClient: ApolloClient,
    private val blockAssetMapper: PlatformContext,
    private val dispatchers: DispatcherProvider,
    private val singleBlockAssetMapper: LaneBlockMapper,
    private val pathPageMapper: PathPageMapper,
    private val assetConfig: AssetConfig,
) {

    companion object {
        val sectionPaths = arrayOf("/news", "/serien", "/filme", "/sport", "/barrierefreie-inhalte")
    }

    fun observeLanes(
        laneId: String,
        isPersonalized: Boolean = false,
        isBookmark: Boolean = false,
        offset: Int = 0,
        limit: Int = 21,
        includeResumePosition: Boolean = false,
        includeWatchNext: Boolean = false,
        includeLivestreamInfo: Boolean = false
    ): Maybe<Lane> {
        // CLIP is added only when clips are enabled; with clips disabled the list is EXTRA and
        // COMPILATION_ITEM.
        val supportedTypes = listOfNotNull(
            PlaylistItemType.EXTRA,
            if (assetConfig.clipsEnabled()) PlaylistItemType.CLIP else null,
            PlaylistItemType.COMPILATION_ITEM
        )

        // The lone false before supportedTypes is includeBookmark, so the query's bookmark
        // argument is false here even when isBookmark is true; isBookmark still selects
        // authentication. If shouldShowLane rejects the mapped lane, the Maybe completes without a
        // value.
        return fetchBlock(
            laneId,
            isPersonalized,
            isBookmark,
            offset,
            limit,
            includeResumePosition,
            includeWatchNext,
            includeLivestreamInfo,
            false,
            supportedTypes
        )
            .map { singleBlockAssetMapper.mapBlock(it) }
            .filter { shouldShowLane(it) }
    }

    /**
     * Unlike observeLanes, no lane filtering happens here, so a lane with no assets gives an empty
     * list rather than no emission; watch-next, livestream info and bookmark flags are always sent
     * as false.
     */
    fun observeLaneAssets(
        laneId: String,
        isPersonalized: Boolean = false,
        isBookmark: Boolean = false,
        offset: Int = 0,
        limit: Int = 21,
        includeResumePosition: Boolean = false
    ): Single<List<MediaExtra>> {
        // Built the same way as in observeLanes; the two lists must be changed together to keep
        // both calls requesting the same item types.
        val supportedTypes = listOfNotNull(
            PlaylistItemType.EXTRA,
            if (assetConfig.clipsEnabled()) PlaylistItemType.CLIP else null,
            PlaylistItemType.COMPILATION_ITEM
        )

        return fetchBlock(laneId, isPersonalized, isBookmark, offset, limit, includeResumePosition, false, false, false, supportedTypes)
            .map { singleBlockAssetMapper.mapContents(it) }
    }

    // Lanes without assets are kept only for the special lane types.
    private fun shouldShowLane(lane: Lane) =
        lane.getAssets().isNotNullOrEmpty() ||
            lane.containsType(
                listOf(
                    LaneType.RESUME_LANE,
                    LaneType.BOOKMARK_LANE,
                    LaneType.HERO_LANE,
                    LaneType.INTERACTIVITY_LANE
                )
            )

    /**
     * Only the block headline is read; when the response has no data or block, the lane is still
     * created with a null name. Any thrown error becomes Result.failure instead of escaping the
     * coroutine.
     */
    suspend fun fetchLane(laneId: String): Result<Lane> {
        return withContext(dispatchers.ioDispatcher()) {
            try {
                val response = apolloClient.query(GetLaneTitleQuery(laneId)).execute()
                val laneName = response.data?.block?.headline
                Result.success(Lane(laneId, laneName))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * All emissions are gathered into a list, but parseLanes uses only the first; standalone
     * personalisation lanes without a link are then removed.
     */
    fun getLanesForPath(path: String, requiresAuthentication: Boolean): Single<List<Lane>> {
        return queryPath(path, requiresAuthentication)
            .toObservable()
            .toList()
            .map { parseLanes(path, it) }
            .map(::filterOutStandaloneLanesWithoutTargetLink)
    }

    private fun parseLanes(path: String, responses: List<ApolloResponse<LandingPageQuery.Data>>): List<Lane> {
        return responses.firstOrNull()
            ?.data
            ?.page
            ?.let {
                // Page kinds are tried in order: landing page, sports competition page, sports
                // page; the first non-null wins, and a page matching none of them fails the Single
                // with GraphQlException, as does an empty response list.
                it.onLandingPage?.let { LandingPageMapper.mapPage(it) }
                    ?: it.onSportsCompetitionPage?.let { PageLaneMapper.getLanes(it, path) }
                    ?: it.onSportsPage?.let { CoverRowMapper.buildRows(it, path) }
                    ?: throw GraphQlException()
            }
            ?: throw GraphQlException()
    }

    /**
     * Authentication is attached only when the caller asks for it; otherwise the plain query is
     * sent.
     */
    private fun queryPath(
        path: String,
        requiresAuthentication: Boolean
    ): ApolloCall<LandingPageQuery.Data> =
        LandingPageQuery(path)
            .let { apolloClient.query(it) }
            .let { if (requiresAuthentication) it.requireAuthentication() else it }

    /**
     * The page size is fixed at 20, so offset should advance in steps of 20 to page through
     * bookmarks.
     */
    fun getBookmarks(offset: Int): Single<List<MediaExtra>> {
        return apolloClient.query(BookmarksQuery(20, offset, includeWatchNext = false, true))
            .requireAuthentication()
            .toObservable()
            .toList()
            .map(::parseBookmarkCovers)
    }

    private fun parseBookmarkCovers(it: List<ApolloResponse<BookmarksQuery.Data>>) = it.firstOrNull()
        ?.data
        ?.let {
            // Each item can carry several cover fragments, and every non-null one is kept: an item
            // with two fragments yields two MediaExtra entries, and a null item yields none.
            it.bookmarks
                ?.items
                ?.map { listOfNotNull(it?.movieCoverFragment, it?.seriesCoverFragment, it?.compilationCoverFragment) }
                ?.flatten()
                ?.map { covers ->
                    when (covers) {
                        is SeriesCoverFragment -> SeriesCoverMapper.map(covers)
                        is MovieCoverFragment -> MovieCoverMapper.map(covers)
                        is CompilationCoverFragment -> CompilationCoverMapper.map(covers)

                        else -> {
                            // Throwing here fails the whole bookmarks Single rather than skipping
                            // the single cover.
                            throw IllegalStateException("Unsupported cover in bookmarks!")
                        }
                    }
                }
        }.orEmpty()

    /**
     * next is passed as the count after offset; bookmarks are excluded and resume positions
     * included, and a missing page fails with GraphQlException.
     */
    fun getPathAssets(
        path: String,
        offset: Int,
        next: Int
    ): Single<List<MediaExtra>> =
        apolloClient.query(PathPageQuery(path, offset, next, false, includeBookmark = false, includeResumePosition = true))
            .toObservable()
            .toList()
            .map(::extractPage)
            .map { pathPageMapper.mapPage(it) }

    private fun extractPage(it: List<ApolloResponse<PathPageQuery.Data>>) = it.firstOrNull()
        ?.data
        ?.page
        ?: throw GraphQlException()

    private fun fetchBlock(
        laneId: String,
        isPersonalized: Boolean,
        isBookmark: Boolean,
        offset: Int,
        limit: Int,
        includeResumePosition: Boolean,
        includeWatchNext: Boolean,
        includeLivestreamInfo: Boolean,
        includeBookmark: Boolean,
        supportedPlaylistItemTypes: List<PlaylistItemType>
    ): Single<SingleBlockQuery.Block> {
        val clipsEnabled = assetConfig.clipsEnabled()
        // The bookmark flag is only sent for bookmark lanes.
        val query = SingleBlockQuery(
            laneId,
            offset,
            limit,
            includeResumePosition,
            includeWatchNext,
            includeLivestreamInfo,
            false,
            isBookmark && includeBookmark,
            Optional.presentIfNotNull(supportedPlaylistItemTypes),
            clipsEnabled
        )
        // The block query is always sent as an HTTP POST.
        val call = apolloClient.query(query).httpMethod(HttpMethod.Post)
        // Branch order matters: isBookmark wins over isPersonalized, so a lane with both flags
        // true gets authentication but no filter query parameter; personalized lanes get both, and
        // all others only the filter parameter.
        return when {
            isBookmark -> call.requireAuthentication()
            isPersonalized -> call
                .requireAuthentication()
                .withFilterQueryParam(true)
            else -> call
                .withFilterQueryParam(true)
        }.toObservable()
            .doOnError(::logError)
            .toList()
            .map(::extractBlock)
    }

    private fun extractBlock(it: List<ApolloResponse<SingleBlockQuery.Data>>) = it.firstOrNull()
        ?.data
        ?.block
        ?: throw GraphQlException()

    /**
     * Only logs; since it is used with doOnError, the error still reaches the subscriber.
     */
    private fun logError(it: Throwable) {
        Logger.log("Error $it")
    }

    /**
     * A lane is dropped only when it is a start-personalisation-selection lane whose target link
     * URL is null or empty; every other lane type is kept regardless of its link.
     */
    private fun filterOutStandaloneLanesWithoutTargetLink(lanes: List<Lane>) =
        lanes.filter { lane -> lane.type != LaneType.START_PERSONALISATION_SELECTION_LANE || !lane.targetLink?.url.isNullOrEmpty() }
}

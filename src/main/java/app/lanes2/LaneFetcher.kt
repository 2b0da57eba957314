/*
 * Builds a page's lane list and loads single lanes, turning fetched assets into cover models.
 * loadLanes gets the lanes for a path and probes the first one through fetchLane to decide whether
 * a dummy lane goes in front. It then drops lanes by excluded type and by the radio player
 * condition. fetchLane loads header lanes from the sports repositories and all other lanes page by
 * page from the layout repository.
 */
package app.lanes2

import app.catalog.CompetitionLaneRepository
import app.catalog.LaneRepository
import app.catalog.SportsHeaderLaneRepository
import app.cover.ChannelCoverMapper
import app.cover.ClipCoverMapper
import app.cover.CompilationCoverMapper
import app.cover.EpisodeCoverMapper
import app.cover.GenreCoverMapper
import app.cover.InteractivityCoverMapper
import app.cover.LiveCoverMapper
import app.cover.MovieCoverMapper
import app.cover.PlaylistCoverMapper
import app.cover.SeriesCoverMapper
import app.cover.SportsCompetitionCoverMapper
import app.cover.SportsMatchCoverMapper
import app.cover.SportsTypeCoverMapper
import app.cover.TeaserCoverMapper
import app.cover.TrailerCoverMapper
import app.cover.VodCoverMapper
import logging.Logger
import app.model2.Clip
import app.model2.Compilation
import app.model2.Episode
import app.model2.Highlight
import app.model2.InteractivityItem
import app.model2.LiveBroadcast
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.Playlist
import app.model2.Series
import app.model2.Sport
import app.model2.SportsCompetition
import app.model2.SportsMatch
import app.model2.Trailer
import app.session2.UserManager
import app.teaser2.Teaser
import py.Country
import de.renmezo.pluggable.core.apollo.GenreItem
import de.renmezo.pluggable.core.apollo.brand.Brand
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import epg.model.LaneType
import epg.model.isHeaderLane
import epg.model.isSportsCompetition
import epg.model.isSportsType
import io.reactivex.Maybe
import io.reactivex.Single

class LaneFetcher(
    private val layoutRepository: LaneRepository,
    private val sportsCompetitionRepository: CompetitionLaneRepository,
    private val sportTypeRepository: SportsHeaderLaneRepository,
    private val userSessionManager: UserManager,
    tenant: Country
) {

    /**
     * Computed once from the tenant at construction and passed to the radio player check for each
     * lane in loadLanes.
     */
    val isAustria: Boolean = tenant == Country.AUSTRIA

    /**
     * Emits a container for the lane. It completes empty when a header lane is neither a sports
     * competition nor a sports type, or when its sports lane has no assets. The defaults ask for
     * the first 21 items, unpersonalized.
     */
    fun fetchLane(
        lane: Lane2,
        isPersonalized: Boolean = false,
        offset: Int = 0,
        limit: Int = 21
    ): Maybe<LaneItemsContainer> {
        // Dummy lanes have no backing data, so they are wrapped as they are, without any
        // repository call.
        if (lane.type == LaneType.DUMMY_LANE) {
            return Maybe.just(LaneItemsContainer(lane))
        }

        fun createLaneItemsContainer(fetchedLane: Lane2): LaneItemsContainer {
            if (fetchedLane.type == LaneType.INTERACTIVITY_LANE) {
                val x = fetchedLane.headline
                print(x)
            }
            val laneCopy = fetchedLane.copy(
                // Keep the requested lane's own metadata on the fetched lane
                headline = lane.headline,
                anchorId = lane.anchorId
            )

            // Assets and teasers are set on the copy through their setters, so convertLane sees
            // the fetched items.
            laneCopy.setAssets(fetchedLane.getAssets())
            laneCopy.setTeasers(fetchedLane.getTeasers())

            return laneCopy.convertLane()
        }

        // Header lanes go through maybeLoadLane, which ignores isPersonalized, offset and limit.
        val maybeLoadedWithPagination = if (lane.isHeaderLane()) {
            lane.maybeLoadLane()
        } else {
            // Personalized lanes are requested as such, one page (offset, limit) at a time. The resume
            // lane's covers come with where the user stopped, which its cards show and play from; the
            // live lane's programmes with their livestream, whose brand is the channel a card opens.
            layoutRepository.observeLanes(
                lane.id,
                isPersonalized = isPersonalized,
                offset = offset,
                limit = limit,
                includeResumePosition = lane.type == LaneType.RESUME_LANE,
                includeLivestreamInfo = lane.type == LaneType.LIVE_LANE
            )
        }

        // An empty source stays empty and an error passes through; only a loaded lane is
        // converted.
        return maybeLoadedWithPagination.map(::createLaneItemsContainer)
    }

    /**
     * UNKNOWN and COLLECTION_LANE are always excluded, and BOOKMARK_LANE too while the user
     * session is not initialized. A new list is built on each call.
     */
    private fun excludedLaneTypes(): List<LaneType> {
        val excludedLaneTypes = mutableListOf(
            LaneType.UNKNOWN,
            LaneType.COLLECTION_LANE
        )

        if (!userSessionManager.isInitialized()) {
            excludedLaneTypes.add(LaneType.BOOKMARK_LANE)
        }

        return excludedLaneTypes
    }

    /**
     * Lists the same types that convertLane maps, so its filter keeps only items that have a
     * mapper.
     */
    private fun isSupportedItem(item: MediaExtra) = when (item) {
        is Series,
        is Movie,
        is Clip,
        is Episode,
        is Brand,
        is LiveBroadcast,
        is Compilation,
        is Teaser,
        is GenreItem,
        is SportsMatch,
        is SportsCompetition,
        is Sport,
        is Playlist,
        is Highlight,
        is Trailer,
        is InteractivityItem -> true
        else -> false
    }

    /**
     * Filters the assets to supported types and maps each to its cover, keeping their order. For
     * example, assets [Movie, Episode, unsupported] give two covers. Null assets pass null items
     * to the container.
     */
    private fun Lane2.convertLane(): LaneItemsContainer {
        val items = getAssets()
            ?.filter { isSupportedItem(it) }
            ?.map {
                when (it) {
                    is Clip -> ClipCoverMapper.toClipCover(it)
                    is Movie -> MovieCoverMapper.toMovieCover(it)
                    is Series -> SeriesCoverMapper.toSeriesCover(it)
                    is Episode -> EpisodeCoverMapper.toEpisodeCover(it)
                    is Brand -> ChannelCoverMapper.toChannelCover(it)
                    is LiveBroadcast -> LiveCoverMapper.toCover(it)
                    is Compilation -> CompilationCoverMapper.toCompilationCover(it)
                    is Teaser -> TeaserCoverMapper.toTeaserCover(it)
                    is GenreItem -> GenreCoverMapper.toGenreCover(it)
                    is SportsMatch -> SportsMatchCoverMapper.toCover(it)
                    is SportsCompetition -> SportsCompetitionCoverMapper.toCover(it)
                    is Sport -> SportsTypeCoverMapper.toCover(it)
                    is Playlist -> PlaylistCoverMapper.toPlaylistCover(it)
                    is Highlight -> VodCoverMapper.toCover(it)
                    is Trailer -> TrailerCoverMapper.toCover(it)
                    is InteractivityItem -> InteractivityCoverMapper.toCover(it)
                    else -> throw IllegalStateException("Unsupported type${it::class.java.canonicalName}")
                }
            }
        return LaneItemsContainer(this, items)
    }

    /**
     * An empty list is returned as is. The list is kept unchanged only when its first lane is a
     * hero or header lane that loads with visible items. Otherwise a dummy lane goes in front,
     * unless prependDummyLane skips the path. The result never completes empty, but a failing
     * fetch still errors.
     */
    private fun List<Lane2>.fetchLanesWithFallback(path: String): Maybe<List<Lane2>> {
        val heroLane = this.firstOrNull() ?: return Maybe.just(this)

        if (heroLane.isHeroOrHeaderLane()) {
            return fetchLane(heroLane, heroLane.isHeroLikeLane())
                .ofType(LaneItemsContainer::class.java)
                .map { block ->
                    if (block.visibleItems.isNullOrEmpty()) {
                        this.prependDummyLane(path)
                    } else {
                        this
                    }
                }
                .switchIfEmpty(Maybe.fromCallable { this.prependDummyLane(path) })
        } else {
            return Maybe.just(this.prependDummyLane(path))
        }
    }

    /**
     * Only sports competition and sports type lanes are loaded. Their result counts as missing
     * when its assets are null or empty, and any other lane completes empty.
     */
    private fun Lane2.maybeLoadLane(): Maybe<Lane2> {
        return if (isSportsCompetition()) {
            sportsCompetitionRepository.loadCompetitionLane(id)
                .flatMapMaybe {
                    if (it.getAssets().isNullOrEmpty())
                        Maybe.empty()
                    else
                        Maybe.just(it)
                }
        } else if (this.isSportsType()) {
            sportTypeRepository.loadHeaderLane(id)
                .flatMapMaybe {
                    if (it.getAssets().isNullOrEmpty())
                        Maybe.empty()
                    else
                        Maybe.just(it)
                }
        } else {
            Maybe.empty()
        }
    }

    /**
     * Because fetchLanesWithFallback never completes empty, toSingle always gets a value. Only
     * errors reach doOnError, which logs them and passes them on.
     */
    fun loadLanes(path: String): Single<List<Lane2>> {
        return layoutRepository
            .getLanesForPath(path, true)
            .flatMapMaybe { lanes ->
                lanes.fetchLanesWithFallback(path)
            }
            .doOnError {
                Logger.error("Exception was thrown when Fetching HeroLane: $it")
            }
            .toSingle()
            .map { lanes ->
                val filteredLanes = mutableListOf<Lane2>()

                // Lanes keep their order. A lane is dropped when excludesTypes returns false for
                // the excluded list or satisfiesRadioPlayerCondition returns false.
                lanes.forEach { lane ->
                    // Filter excluded lane.
                    if (!lane.excludesTypes(excludedLaneTypes())) {
                        return@forEach
                    }

                    if (!lane.satisfiesRadioPlayerCondition { isAustria }) {
                        return@forEach
                    }

                    filteredLanes.add(lane)
                }

                filteredLanes
            }
    }
}

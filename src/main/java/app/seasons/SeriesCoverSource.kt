/*
 * Wraps SeriesRepository streams for a series detail view and turns episodes and extras into cover
 * models, and also checks lanletra status for episodes. Each Observable method passes its
 * arguments to one repository call and maps or forwards the emitted value. fetchLanletraStatuses
 * is the only suspend method. It splits ids into batches, collects all the statuses and then
 * builds a map. Apart from the injected collaborators, the only shared state is the logger, which
 * both the failed-batch path and the unsupported-extras path use. No call order is needed between
 * the methods.
 */
package app.seasons

import app.catalog.SeriesRepository
import app.cover.EpisodeCoverMapper
import app.cover.TrailerCoverMapper
import app.cover.VodCoverMapper
import app.download.LanletraChecker
import app.download.LanletraStatus
import app.logging.Logger
import app.logging.defaultDelegate as defaultLoggerDelegate
import app.model2.AvailabilityFilter
import app.model2.ContentItem
import app.model2.Episode
import app.model2.Highlight
import app.model2.Series
import app.model2.SeriesDetailsTabsConfig
import app.model2.Trailer
import app.session2.UserManager
import app.teaser2.WatchNextEpisode
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import io.reactivex.Observable

internal class SeriesCoverSource(
    private val seriesRepository: SeriesRepository,
    private val userSessionManager: UserManager,
    private val lanletraStatusDataSource: LanletraChecker
) {
    /**
     * This logger receives message objects of type () -> String, defined at the bottom of this
     * class, instead of plain strings.
     */
    private val logger: Logger by defaultLoggerDelegate()


    /**
     * Unlike getSeasonEpisodeCovers, results go through toBonusEpisodes, so every cover emitted
     * here carries the bonus season. By default it asks for 20 items from offset 0.
     */
    fun getEpisodeCovers(seriesId: String, numberOfItems: Int = 20, offset: Int = 0): Observable<List<EpisodeCover>> =
        seriesRepository.getRelatedEpisodes(seriesId, numberOfItems, offset).map {
            it.toBonusEpisodes()
        }

    /**
     * Fetches the lanletra status for a list of episode IDs.
     * Episode IDs are processed in batches of maximum 20 IDs per request.
     *
     * @param episodeIds List of episode IDs to check for lanletra
     * @return Map of episode ID to download status (true if downloadable, false otherwise)
     */
    suspend fun fetchLanletraStatuses(
        episodeIds: List<String>
    ): Map<String, Boolean> {
        // Returning early means checkLanletra is never called for an empty list.
        if (episodeIds.isEmpty()) {
            return emptyMap()
        }

        // Despite its name, this is a list that gathers statuses from every batch in order. It
        // becomes a map only at the return.
        val lanletraMap = mutableListOf<LanletraStatus>()

        // Process in batches of 20 IDs per request
        episodeIds.chunked(20).forEach { batch ->

            val result = lanletraStatusDataSource.checkLanletra(batch)
            // For example, 45 ids give batches of 20, 20 and 5, and forEach checks them one after
            // another.
            val error = result.error
            val statuses = if (error == null) {
                result.value
            } else {
                // A failed batch is logged and adds nothing, so its ids are missing from the
                // result rather than mapped to false. Later batches still run.
                logger.logError(error.cause, DownloadFailureMessage())
                emptyList()
            }
            // When the map is built, associate keeps the last status if the same id shows up more
            // than once.
            lanletraMap.addAll(statuses)

        }

        // Turn into id <-> downloadable pair
        return lanletraMap.associate { it.id to it.isDownloadable }
    }

    /**
     * licenseFilter defaults to ALL and goes straight to the repository. Episodes keep the season
     * id the repository gives them.
     */
    fun getSeasonEpisodeCovers(
        seasonId: String,
        numberOfItems: Int = 20,
        offset: Int = 0,
        licenseFilter: AvailabilityFilter = AvailabilityFilter.ALL
    ): Observable<List<EpisodeCover>> =
        seriesRepository.getSeasonEpisodes(seasonId, numberOfItems, offset, licenseFilter).map {
            it.toEpisodeCovers()
        }

    /**
     * The second argument to getSeriesSummary is always true here.
     */
    fun getSeriesInfo(seriesId: String): Observable<WatchNextEpisode> =
        seriesRepository.getSeriesSummary(seriesId, true)

    fun fetchPage(path: String): Observable<SeriesDetailsTabsConfig> =
        seriesRepository.getPage(path)

    /**
     * Unlike the episode methods, this has no defaults, so callers must give the page size and
     * offset.
     */
    fun getTrailerAndClipCovers(id: String, numberOfItems: Int, offset: Int): Observable<List<PlayableCover>> =
        seriesRepository.getSeriesExtras(id, numberOfItems, offset).map {
            it.toPlayableCovers()
        }

    /**
     * hasPlus is read when this method is called, not when the returned stream is subscribed.
     */
    fun fetchSeriesState(
        seriesId: String,
        includeBookmark: Boolean = false,
        ignoreUserState: Boolean = false,
        includeTrailer: Boolean = false
    ): Observable<Series> =
        seriesRepository.getSeries(
            seriesId = seriesId,
            includeBookmarks = includeBookmark,
            hasPlus = userSessionManager.hasPlus(),
            ignoreUserState = ignoreUserState,
            includeTrailer = includeTrailer
        )

    /**
     * Every related episode is put into the bonus season before mapping, replacing whatever
     * season it had.
     */
    private fun List<Episode>.toBonusEpisodes(): List<EpisodeCover> = map { it.copy(seasonId = "bonus_id") }
        .map { EpisodeCoverMapper.toEpisodeCover(it) }

    private fun List<Episode>.toEpisodeCovers(): List<EpisodeCover> =
        map { EpisodeCoverMapper.toEpisodeCover(it) }

    /**
     * Output keeps input order but holds only Highlight and Trailer items. Any other ContentItem
     * is logged and dropped, so the list can be shorter than the input.
     */
    private fun List<ContentItem>.toPlayableCovers(): List<PlayableCover> {
        val trailerCovers = mutableListOf<PlayableCover>()
        forEach {
            val cover = when (it) {
                is Highlight -> VodCoverMapper.toCover(it)
                is Trailer -> TrailerCoverMapper.toCover(it)
                else -> {
                    logger.logError(message = UnsupportedCoverMessage(it))
                    null
                }
            }
            // The cover is null only in the else branch, which is how unsupported items are
            // skipped.
            cover?.run { trailerCovers.add(this) }
        }
        return trailerCovers
    }


    /**
     * Holds the item and builds the text, with the item's type and id, only when invoked.
     */
    class UnsupportedCoverMessage(private val asset: ContentItem) : () -> String {
        override fun invoke() = "Unsupported cover type[${asset.type}] in trailers & clips for the asset[${asset.id}]"
    }

    /**
     * The text is fixed and names no ids. The failing cause is passed to logError separately.
     */
    class DownloadFailureMessage : () -> String {
        override fun invoke() = "Failed to fetch lanletra statuses for batch"
    }

}

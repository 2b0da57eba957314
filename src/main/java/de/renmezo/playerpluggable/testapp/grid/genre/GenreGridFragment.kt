/*
 * Shows a grid page for one genre, loading the grid from the url in its navigation arguments. The
 * base grid fragment calls the build* overrides to turn taps into directions through the genre
 * router, and reads page, lane, screen and tracking titles from the getters here. The page title
 * joins a url segment with the passed title through an injected text builder, while the screen
 * title and tracking screen name use the passed title alone. No title is ever loaded from the view
 * model.
 */
package de.renmezo.playerpluggable.testapp.grid.genre

import agof.TrackingConstants
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.playerpluggable.testapp.grid.standard.StandardGridRouter
import di.ClassQualifier
import di.Injector
import genregrid.GenreGridArgs
import genregrid.GenreGridViewModel
import gridbase.BaseGridFragment
import lanes.LaneType
import androidx.navigation.NavArgsLazy
import navigation.NavDirection
import playback.AssetTypeMapper
import utils.DotTextBuilder

class GenreGridFragment : BaseGridFragment() {

    private val gridViewModel: GenreGridViewModel by injector.provide(
        Injector.Request(ClassQualifier(GenreGridViewModel::class.java, null), Unit)
    )
    private val textBuilder: DotTextBuilder by injector.provide(
        Injector.Request(ClassQualifier(DotTextBuilder::class.java, null), Unit)
    )

    // Navigation arguments handed to this fragment
    private val args: GenreGridArgs by NavArgsLazy(GenreGridArgs::class) {
        // Reading any args property before the fragment has arguments throws here instead of
        // yielding defaults.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Capitalized second-to-last path segment of the url, followed by the built title text
    private val itemTitle: String
        get() {
            // For a url ending in "genres/drama/lane", dropping the part after the last slash and
            // taking the remaining last segment gives "drama", capitalized to "Drama"; the builder
            // is told whether the title is non-blank. A url without any slash is used whole.
            // Without a url only the raw title is returned.
            val title = args.title.orEmpty()

            return args.url?.let { url ->
                url.substringBeforeLast("/").substringAfterLast("/").capitalize() +
                    textBuilder.build(title.isNotBlank(), title).toString()
            } ?: title
        }

    override fun buildStandardLink(targetLinkUrl: String, assetId: String): NavDirection =
        StandardGridRouter.actionToStandardGrid(targetLinkUrl, assetId)

    override fun buildVideoPlayback(mediaKey: MediaPlayerKey): NavDirection =
        GenreGridRouter.actionToPlayer(JoynPlayerData(mediaKey.assetId, AssetTypeMapper.map(mediaKey.assetContentType, mediaKey.videoRequestedTrackingEvent?.assetType)), mediaKey)

    override fun buildMediaLane(mediaKey: MediaPlayerKey): NavDirection =
        GenreGridRouter.CoverRouteFactory.actionToDetail(mediaKey)

    override fun buildMovieLane(cover: MovieCover): NavDirection =
        GenreGridRouter.CoverRouteFactory.actionToMovie(cover)

    override fun buildSeriesLane(cover: SeriesCover): NavDirection =
        GenreGridRouter.CoverRouteFactory.actionToSeries(cover)

    override fun buildCompilationLane(cover: CompilationCover): NavDirection =
        GenreGridRouter.CoverRouteFactory.actionToCompilation(cover)

    override fun buildAlsalorLane(): NavDirection = GenreGridRouter.actionToAlsalor(AlsalorEntryPoint.GRID)

    override fun loadInitialContent() {
        // The first load is just the grid request; there is no separate title lookup.
        fetchContent()
    }

    override fun fetchContent() {
        // Without a url nothing is requested.
        args.url?.let { url -> gridViewModel.loadGrid(url) }
    }
    override fun getViewModel(): GenreGridViewModel = gridViewModel

    override fun trackingName(): String = "Other"
    override fun trackingAgofCode(): TrackingConstants.GenreAgofCode = TrackingConstants.GenreAgofCode

    /**
     * An absent title is tracked as an empty screen name.
     */
    override fun trackingScreenName(): String = args.title.orEmpty()

    override fun getLaneTitle(): String = LaneType.GENRE_LANE.laneName().orEmpty()

    override fun getPageTitle(): String = itemTitle

    /**
     * Returns the passed title as is, so it can be null and never includes the url segment used by
     * getPageTitle.
     */
    override fun getScreenTitle(): String? = args.title
}

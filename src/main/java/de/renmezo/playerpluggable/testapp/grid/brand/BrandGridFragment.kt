/*
 * Shows a grid page for one brand, loading the grid from the url in its navigation arguments and,
 * when no title was passed, asking the view model for one. The base grid fragment calls the build*
 * overrides to turn taps on links, covers and playback keys into directions through the brand
 * router. Arguments are read lazily from the fragment's bundle. Once the view exists, titles
 * emitted by the view model are passed to updateTitle, and a non-empty deep-link uri is reported
 * to the tracker.
 */
package de.renmezo.playerpluggable.testapp.grid.brand

import agof.TrackingConstants
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import brandgrid.BrandGridArgs
import brandgrid.BrandGridViewModel
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.playerpluggable.testapp.grid.standard.StandardGridRouter
import di.ClassQualifier
import di.Injector
import gridbase.BaseGridFragment
import lanes.LaneType
import androidx.navigation.NavArgsLazy
import navigation.NavDirection
import playback.AssetTypeMapper

class BrandGridFragment : BaseGridFragment() {

    private val gridViewModel: BrandGridViewModel by injector.provide(
        Injector.Request(ClassQualifier(BrandGridViewModel::class.java, null), Unit)
    )

    // Navigation arguments handed to this fragment
    private val args: BrandGridArgs by NavArgsLazy(BrandGridArgs::class) {
        // Reading any args property before the fragment has arguments throws here instead of
        // yielding defaults.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun buildStandardLink(targetLinkUrl: String, assetId: String): NavDirection =
        StandardGridRouter.actionToStandardGrid(targetLinkUrl, assetId)

    override fun buildVideoPlayback(mediaKey: MediaPlayerKey): NavDirection =
        BrandGridRouter.actionToPlayer(JoynPlayerData(mediaKey.assetId, AssetTypeMapper.map(mediaKey.assetContentType, mediaKey.videoRequestedTrackingEvent?.assetType)), mediaKey)

    override fun buildMediaLane(mediaKey: MediaPlayerKey): NavDirection =
        BrandGridRouter.CoverRouteFactory.actionToDetail(mediaKey)

    override fun buildMovieLane(cover: MovieCover): NavDirection =
        BrandGridRouter.CoverRouteFactory.actionToMovie(cover)

    override fun buildSeriesLane(cover: SeriesCover): NavDirection =
        BrandGridRouter.CoverRouteFactory.actionToSeries(cover)

    override fun buildCompilationLane(cover: CompilationCover): NavDirection =
        BrandGridRouter.CoverRouteFactory.actionToCompilation(cover)

    override fun buildAlsalorLane(): NavDirection = BrandGridRouter.actionToAlsalor(AlsalorEntryPoint.GRID)

    /**
     * A title is fetched only when none was passed and a url exists: an empty title with a url
     * calls loadTitle and then loadGrid, while a title such as "News" skips loadTitle.
     */
    override fun loadInitialContent() {
        val loadUrl = args.url
        val contentTitle = args.title

        if (contentTitle.isNullOrEmpty() && loadUrl != null) {
            gridViewModel.loadTitle(loadUrl)
        }

        fetchContent()
    }

    override fun fetchContent() {
        // Without a url no grid request is made and no error is raised.
        args.url?.let { url ->
            gridViewModel.loadGrid(url)
        }
    }

    override fun getViewModel(): BrandGridViewModel = gridViewModel

    override fun trackingName(): String = "Channel"
    override fun trackingAgofCode(): TrackingConstants.BrandAgofCode = TrackingConstants.BrandAgofCode
    override fun trackingScreenName(): String = "Channel"

    override fun getLaneTitle(): String = LaneType.TV_CHANNEL_LANE.laneName().orEmpty()

    override fun getPageTitle(): String = args.title.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is bound to the view lifecycle, so it ends when the view is destroyed and is
        // set up again for each new view.
        observeData()

        // An empty uri means no deep link opened this screen, so nothing is tracked.
        if (args.uri.isNotEmpty()) {
            tracker.trackDeepLink(Uri.parse(args.uri))
        }
    }

    private fun observeData() {
        gridViewModel.title.observe(viewLifecycleOwner, Observer {
            // A null title is shown as an empty string.
            updateTitle(it.orEmpty())
        })
    }

    /**
     * A toolbar title, including one set from the view model, takes precedence; args.title is used
     * only when the toolbar has none.
     */
    override fun getScreenTitle(): String? = binding.appBar.toolbar.title?.toString() ?: args.title
}

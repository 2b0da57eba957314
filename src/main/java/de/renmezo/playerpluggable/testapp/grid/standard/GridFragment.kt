/*
 * Shows a grid of covers from the navigation arguments, with an injected GridViewModel holding the
 * covers and header state. Actions for each cover kind, upsell, playback and target links become
 * NavDirections built by StandardGridRouter. loadCovers fills the view model and then calls
 * updateHeader, which reads the same arguments.
 */
package de.renmezo.playerpluggable.testapp.grid.standard

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SimpleCover
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import gridbase.LazyViewModelFragment
import gridmodel.GridArguments
import gridmodel.GridViewModel
import injection.ClassQualifier
import injection.Injector
import playerdata.PlayerContentTypeMapper.fromScttString
import tracking.TrackingConstants

class GridFragment : LazyViewModelFragment() {
    private val gridViewModel: GridViewModel by injector.inject(
        Injector.Request(ClassQualifier(GridViewModel::class.java, null), Unit)
    )
    private val args: GridArguments by navArgs()

    /**
     * False when the LiveData has no value yet, its data is null, or the list is empty; only then
     * are the navigation covers used.
     */
    private fun hasCovers() = gridViewModel.coversLiveData.value?.data?.isNotEmpty() ?: false

    override fun buildTargetLinkAction(targetLinkUrl: String, assetId: String): NavDirections =
        StandardGridRouter.openUrl(targetLinkUrl, assetId)

    override fun buildMovieAction(cover: MovieCover) =
        StandardGridRouter.movieAction(cover)

    override fun buildSeriesAction(cover: SeriesCover) =
        StandardGridRouter.seriesAction(cover)

    override fun buildCompilationAction(cover: CompilationCover) =
        StandardGridRouter.compilationAction(cover)

    override fun buildUpsellAction() =
        StandardGridRouter.alsalorAction(AlsalorEntryPoint.GRID)

    /**
     * The player data pairs the asset id with a content type mapped from the key's content type
     * and the tracking event's asset type; with no requested tracking event, null is passed to the
     * mapper.
     */
    override fun buildPlaybackAction(mediaKey: MediaPlayerKey) =
        StandardGridRouter.playbackAction(
            JoynPlayerData(
                mediaKey.assetId,
                mediaKey.assetContentType.fromScttString(mediaKey.videoRequestedTrackingEvent?.assetType)
            ),
            mediaKey
        )

    override fun buildMediaKeyAction(mediaKey: MediaPlayerKey) =
        StandardGridRouter.mediaPlayerAction(mediaKey)

    override fun trackingName() = "Catalogue"
    override fun trackingScreenName() = "Catalogue"
    override fun trackingAgofCode() = TrackingConstants.AgofCode.B
    override fun trackingAssetId() = args.assetId
    override fun getPageTitle() = args.title.orEmpty()
    override fun getSubtitle() = args.subtitle.orEmpty()
    override fun getToolbarTitle(): String? {
        return binding.toolbarFragment.header.title ?: args.title
    }

    /**
     * Covers the view model already holds win over the argument covers, so a list set earlier is
     * kept and only a missing or empty list is filled from args.covers.
     */
    override fun loadCovers() {
        if (hasCovers()) {
            gridViewModel.coversLiveData.value?.data?.let { covers ->
                gridViewModel.setCovers(covers)
            } ?: gridViewModel.setCovers(args.covers.toList())
        } else {
            // when freshly opened grid page
            gridViewModel.setCovers(args.covers.toList())
        }
        updateHeader()
    }

    /**
     * Favorite and share come from the same check on the first argument cover, so both are shown
     * only for a SimpleCover and always together.
     */
    override fun updateHeader() {
        gridViewModel.configureHeader(
            args.assetId,
            args.subtitle,
            canShowFavoriteAction = args.covers[0] is SimpleCover,
            canShowShareAction = args.covers[0] is SimpleCover
        )
    }

    override fun provideViewModel(): GridViewModel = gridViewModel
}

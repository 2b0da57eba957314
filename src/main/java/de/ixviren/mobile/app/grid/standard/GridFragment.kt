/*
 * Shows a grid of covers whose grid id, title, subtitle and initial covers come from the
 * fragment's navigation arguments. The parent grid fragment calls back into the overrides here for
 * titles, the view model and a destination for each kind of cover. loadCovers picks a cover list
 * for the view model and then calls refreshGrid, which asks the view model to load the grid by id.
 * Link taps go either to an editorial page or to a plain link destination, depending on a feature
 * flag.
 */
package de.ixviren.mobile.app.grid.standard

import gridmodel.GridArguments
import gridmodel.GridViewModel
import I1.D0_2
import assettype.AssetTypeMapper
import binding.GridBinding
import S2.h_2
import screen.ScreenInfo.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.legacyui.setup
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.EditorialDefaults
import gridloading.load
import pluggableflags.PluggableFeatureFlag as FeatureFlag

class GridFragment : BaseGridFragment() {

    override fun getCatalogueName() = "Catalogue"

    override val trackingTitle: String
        get() = "Topic Overview"

    override val title: String
        get() = "Topic Overview"

    private val viewModel: GridViewModel by viewModels()

    // Navigation arguments, read lazily from the fragment's bundle
    private val args: GridArguments by h_2(GridArguments::class) {
        // Reading args before the fragment has an arguments bundle throws here, so every member
        // that uses args must run after arguments are set.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Gives true only when the cover resource has data and that data is a non-empty list; a null
     * value, null data or an empty list all give false.
     */
    private fun hasCovers(): Boolean = viewModel.coverResource.value?.data?.isNullOrEmpty() == false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GridBinding.inflate(inflater).root.apply {
            setup(intArrayOf(D0_2.n_2.i()), false)
        }

    override val screenType: ScreenType
        get() = ScreenType.GRID

    override val gridViewModel: GridViewModel
        get() = viewModel

    override fun movieDestination(cover: MovieCover) =
        GridDestinations.movieDestination(cover)

    override fun seriesDestination(cover: SeriesCover) =
        GridDestinations.seriesDestination(cover)

    override fun compilationDestination(cover: CompilationCover) =
        GridDestinations.compilationDestination(cover)

    override fun linkDestination(targetLinkUrl: String, assetId: String, assetTitle: String?) =
        if (features().isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            GridDestinations.editorialDestination(
                EditorialPageArgs(
                    url = targetLinkUrl,
                    title = "Sport Detail",
                    pageTarget = EditorialDefaults.pageTarget()
                )
            )
        } else GridDestinations.linkDestination(targetLinkUrl, assetId, assetTitle)

    override fun liveDestination(mediaKey: MediaPlayerKey) =
        GridDestinations.liveDestination(mediaKey)

    override fun playbackDestination(mediaKey: MediaPlayerKey) =
        GridDestinations.playbackDestination(
            JoynPlayerData(
                mediaKey.assetId,
                AssetTypeMapper.map(
                    mediaKey.assetContentType,
                    mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaKey,
        )

    override fun upsellDestination() = GridDestinations.upsellDestination(AlsalorEntryPoint.GRID)

    override fun loadCovers() {
        if (hasCovers()) {
            // Covers the view model already holds are kept, so a repeated load does not reset them
            // to the bundle's list; map builds a new list rather than passing args.covers itself.
            viewModel.setCovers(viewModel.coverResource.value?.data ?: args.covers.map { it })
        } else {
            viewModel.setCovers(args.covers.map { it })
        }
        // Runs on both branches, so the load always follows setCovers.
        refreshGrid()
    }

    override val gridId: String
        get() = args.gridId

    override fun getContentTitle() = args.title ?: ""

    override fun getSubtitle() = args.subtitle ?: ""

    override fun refreshGrid() {
        // A grid whose first cover is a sports match is treated as complete and as highlights
        val isSportsMatch = args.covers.isNotEmpty() && args.covers[0] is SportsMatchCover
        viewModel.load(
            args.gridId,
            title = args.title,
            isGridComplete = isSportsMatch,
            isHighlights = isSportsMatch
        )
    }

}

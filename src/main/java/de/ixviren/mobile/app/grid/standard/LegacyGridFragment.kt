package de.ixviren.mobile.app.grid.standard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.GridFragmentBinding
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import features.FeatureFlag
import app.grid.GridLaneViewModel
import app.grid.LegacyGridFragmentArgs
import insets.InsetTypes
import app.metadata.PlayerContentTypeMapper
import navigation.ArgsLazy
import navigation.Directions
import app.error2.ScreenName
import app.tracking.screen.TrackingKey

class LegacyGridFragment : LegacyGridFragmentBase() {

    private val navArgs by ArgsLazy(LegacyGridFragmentArgs::class) {
        // The arguments are required. Creating this fragment without them throws when the first
        // argument is read.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val gridViewModel: GridLaneViewModel by viewModels()

    /**
     * A null value, null data or an empty list all count as having no covers.
     */
    private val hasCovers: Boolean get() = gridViewModel.covers.value?.data?.isNotEmpty() == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = GridFragmentBinding.inflate(inflater)
        val view = binding.root
        InsetsMarginHelper.applyInsetsMargins(
            view,
            intArrayOf(InsetTypes.LadToolBar.insets()),
            false
        )
        return view
    }

    override fun loadCovers() {
        // Covers already held by the view model take precedence over the navigation items. When
        // the view model has no covers yet, the items passed in the arguments fill the grid first.
        if (hasCovers) {
            val covers = gridViewModel.covers.value?.data
            if (covers != null) {
                gridViewModel.submitItems(covers)
            } else {
                gridViewModel.submitItems(navArgs.items.toMutableList())
            }
        } else {
            gridViewModel.submitItems(navArgs.items.toMutableList())
        }
        // Runs after either branch, so the grid is always reloaded from the backend even when
        // cached covers were just shown.
        refreshGrid()
    }

    override fun getGridId() = navArgs.blockId

    override fun getGridViewModel() = gridViewModel

    override fun getPageTitle(): String = "Topic Overview"

    override fun getTrackingTitle(): String = "Topic Overview"

    /**
     * A missing title or lane type becomes an empty string, never null.
     */
    override fun getSubtitle(): String = navArgs.title ?: ""

    override fun getTopicId(): String = navArgs.laneType ?: ""

    override fun refreshGrid() {
        // Only the first item decides the grid kind. An empty item list counts as not a sports
        // grid, so it is neither live nor loads sports videos on demand.
        val isSportsMatchGrid =
            navArgs.items.isNotEmpty() && navArgs.items[0] is SportsMatchCover
        gridViewModel.loadCovers(
            navArgs.blockId,
            laneType = navArgs.laneType,
            isLive = isSportsMatchGrid,
            getSportsVideosOnDemand = isSportsMatchGrid,
        )
    }

    override fun getPlayerDestination(mediaKey: MediaPlayerKey) =
        StandardGridActions.actionFactory.joynPlayerAction(
            joynPlayerData = JoynPlayerData(
                assetId = mediaKey.assetId,
                assetContentType = PlayerContentTypeMapper.toPlayerContentType(
                    mediaKey.assetContentType,
                    mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey = mediaKey,
        )

    override fun getMovieDestination(cover: MovieCover) =
        StandardGridActions.actionFactory.movieDetailAction(
            movieCover = cover,
        )

    override fun getSeriesDestination(cover: SeriesCover) =
        StandardGridActions.actionFactory.formatSeriesDetail(
            formatEntry = cover,
        )

    override fun getCompilationDestination(cover: CompilationCover) =
        StandardGridActions.actionFactory.compilationDetail(
            compilationCover = cover,
        )

    override fun getLinkDestination(
        targetLinkUrl: String,
        assetId: String,
        assetTitle: String?
    ): Directions =
        if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            StandardGridActions.actionFactory.editorialPage(
                EditorialPageArgs(
                    pusiLink = targetLinkUrl,
                    trackingTitle = "Sport Detail",
                    screenName = ScreenName.detail,
                )
            )
        } else {
            StandardGridActions.actionFactory.sportTypeDetail(
                pusiLink = targetLinkUrl,
                assetId = assetId,
                assetTitle = assetTitle,
            )
        }

    override fun getMediaDestination(mediaKey: MediaPlayerKey) =
        StandardGridActions.actionFactory.mediaPlayerAction(
            mediaPlayerKey = mediaKey,
        )

    override fun getAlsalorDestination(): Directions =
        StandardGridActions.actionFactory.alsalor(AlsalorEntryPoint.GRID)

    override val screenType: TrackingKey.Secondary
        get() = TrackingKey.Secondary

    override val catalogueTitle: String
        get() = "Catalogue"
}

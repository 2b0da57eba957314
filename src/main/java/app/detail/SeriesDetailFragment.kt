/*
 * Shows a series' covers in a grid and gives the inherited screen the navigation directions for
 * each kind of destination it can open. newInstance stores the asset id in the arguments, and
 * loadAssetFromArguments reads it back and asks the view model to load covers for it.
 * onViewCreated installs a filter that trims the cover list in portrait, adjusts the grid's
 * scrolling, height and padding, and registers a scroll listener. reloadCovers runs on every
 * resume and each time scrolling comes to rest.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.compat.bundleOf
import app.core2.isLandscape
import app.core2.isPortrait
import app.error2.ScreenName
import app.metadata.PlayerContentTypeMapper
import app.tracking.screen.TrackingKey
import app.ui.binding.GridFragmentBinding
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import device2.DevicePlatform
import pluggableflags.PluggableFeatureFlag as FeatureFlag
import epg.model.LaneType
import x70.SeriesViewModel

class SeriesDetailFragment : PromoWebBridge() {
    private val seriesViewModel: SeriesViewModel by viewModels()
    override val viewModel: SeriesViewModel
        get() = seriesViewModel

    override val laneId = LaneType.RECOMMENDATIONS_LANE.toString()
    override val similarVideosTitle = "Ähnliche videos"
    override val contentType = "series"
    override val placeholderTitle = "No Value"
    override val placeholderSubtitle = "No Value"
    override val emptyState = null
    override val trackingScreen = TrackingKey.Screen.EMPTY

    override fun createSeriesScreen(cover: SeriesCover): NavDirections =
        SeriesFormatDirections.actionFormatSeriesDetailFragment(cover = cover)

    override fun createMovieScreen(cover: MovieCover): NavDirections =
        SeriesFormatDirections.actionMovieDetailFragment(cover = cover)

    override fun createCompilationScreen(cover: CompilationCover): NavDirections =
        SeriesFormatDirections.actionCompilationDetailFragment(cover = cover)

    /**
     * With the EDITORIAL_PAGE flag on, assetId and assetTitle are ignored and only the link URL
     * goes into the editorial arguments; otherwise all three go to the sport type detail action.
     */
    override fun createEditorialOrLink(
        targetLinkUrl: String,
        assetId: String,
        assetTitle: String?
    ): NavDirections = when {
        featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE) -> SeriesFormatDirections.actionEditorialPageFragment(
            EditorialPageArgs(
                targetUri = targetLinkUrl,
                campaignName = "Sport Detail",
                screenName = ScreenName.detail
            )
        )
        else -> SeriesFormatDirections.actionSportTypeDetailFragment(targetLinkUrl, assetId, assetTitle)
    }

    /**
     * The player content type is mapped from the asset's content type plus the tracking event's
     * asset type, which is passed as null when the key has no tracking event.
     */
    override fun createPlayerScreen(mediaKey: MediaPlayerKey): NavDirections =
        SeriesFormatDirections.actionPlayerFragment(
            playerData = JoynPlayerData(
                assetId = mediaKey.assetId,
                contentType = PlayerContentTypeMapper.toPlayerContentType(
                    mediaKey.assetContentType,
                    mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey = mediaKey
        )

    override fun createMediaPlayerScreen(mediaKey: MediaPlayerKey): NavDirections =
        SeriesFormatDirections.actionMediaPlayerFragment(mediaKey)

    override fun createUpsellScreen(): NavDirections =
        SeriesFormatDirections.actionAlsalorFragment(AlsalorEntryPoint.DETAIL)

    /**
     * Lazy, so it is worked out once on first access and then stays fixed for this instance; first
     * access needs an attached context because requireContext throws otherwise.
     */
    override val columnCount: Int by lazy { computeColumnCount() }
    private fun computeColumnCount(): Int {
        val fragment = this@SeriesDetailFragment
        // Phones always get 2 columns; other devices get 5 in landscape and 4 in portrait.
        return if (DevicePlatform.platformOf(fragment).isPhone) 2 else {
            if (fragment.requireContext().isLandscape) 5 else 4
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers a reload, so dragging and settling never reload covers.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reloadCovers()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is not yet attached to the container.
        return GridFragmentBinding.inflate(inflater).root
    }

    override fun onResume() {
        super.onResume()
        reloadCovers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter also captures the view, so portrait is checked against that view's context
        // each time the filter runs.
        setCoverFilter { limitCovers(view, it) }

        binding.toolbarContainer.visibility = View.GONE
        binding.gridRecyclerView.apply {
            isNestedScrollingEnabled = false
            isVerticalScrollBarEnabled = false
            // Changing the height alone does not update the layout; reassigning layoutParams
            // applies the new wrap_content height.
            with(layoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = this
            }
            // Start and end padding are kept, while the top and bottom padding come from dimension
            // resources; the bottom padding uses the bottom navigation height.
            setPadding(
                paddingStart,
                this.resources.getDimensionPixelSize(R.dimen.fsdp_tab_content_top_margin),
                paddingEnd,
                this.resources
                    .getDimensionPixelSize(R.dimen.bottom_navigation_view_height)
            )
            addOnScrollListener(scrollListener)
        }
    }

    override fun loadAssetFromArguments() {
        // Nothing loads if there are no arguments or no "asset_id" entry; the key must match the
        // one newInstance writes.
        arguments?.getString("asset_id")?.let {
            seriesViewModel.loadCovers(it)
        }
    }

    override fun onPageReady() = Unit

    companion object FACTORY {

        const val MAX_COLUMNS = 8

        // In portrait only the first MAX_COLUMNS covers are shown
        private fun limitCovers(view: View, coverList: List<CoverMetadata>): List<CoverMetadata> {
            return if (view.context.isPortrait) {
                val maxCovers = if (coverList.size < MAX_COLUMNS) {
                    coverList.size
                } else {
                    MAX_COLUMNS
                }
                coverList.subList(0, maxCovers)
            } else {
                coverList
            }
        }

        /**
         * Only the asset id is stored, under the same key that loadAssetFromArguments reads.
         */
        fun newInstance(assetId: String): Fragment =
            SeriesDetailFragment().apply {
                arguments = bundleOf(
                    "asset_id" to assetId
                )
            }
    }
}

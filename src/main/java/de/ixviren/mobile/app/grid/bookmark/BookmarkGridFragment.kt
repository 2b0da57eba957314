/*
 * Shows a grid screen for one bookmark lane, chosen by the blockId and laneType navigation
 * arguments. It supplies its base class with the view model, tracking values and headings. It also
 * builds the navigation directions for each kind of item that can be opened: player, movie,
 * series, compilation, link and Alsalor entry. Lane observation starts in onCreate. loadCovers
 * first posts either the covers already held by the view model or the items passed as arguments,
 * then asks for fresh covers.
 */
package de.ixviren.mobile.app.grid.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.error2.ScreenName
import app.ui.binding.GridFragmentBinding
import bookmarks.grid.BookmarkGridFragmentArgs
import bookmarks.grid.BookmarkGridViewModel
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.grid.standard.StandardGridActions
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import pluggableflags.PluggableFeatureFlag as FeatureFlag
import app.metadata.PlayerContentTypeMapper
import app.tracking.screen.TrackingKey as ScreenType

class BookmarkGridFragment : BookmarkGridFragmentBase() {
    
    /**
     * blockId serves as the tracking asset id and, with laneType, as the key for observing and
     * loading the lane.
     */
    private val args by navArgs<BookmarkGridFragmentArgs>()
    
    /**
     * Scoped to this fragment, so the view model and its loaded covers outlive view recreation but
     * not the fragment itself.
     */
    private val viewModel: BookmarkGridViewModel by viewModels()
    
    override val gridViewModel: BookmarkGridViewModel
        get() = viewModel
    
    override val screenType: ScreenType.Secondary
        get() = ScreenType.Secondary
    
    override val assetId: String
        get() = args.blockId
    
    override val analyticsCategory: String
        get() = "Other"
    
    override val analyticsLabel: String
        get() = "Other"
    
    /**
     * laneType may be absent, in which case the subheading is an empty string.
     */
    override val subheading: String
        get() = args.laneType ?: ""
    
    override fun getHeading() = args.title ?: ""
    
    /**
     * The toolbar's current title takes precedence; the title argument is used only while the
     * toolbar has none.
     */
    override fun getFragmentTitle(): String? = gridBinding.toolbar.toolbar.title ?: args.title
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate so observation begins once per fragment instance and is not repeated
        // each time the view is recreated.
        viewModel.observeLane(args.blockId, args.laneType)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GridFragmentBinding.inflate(inflater)
        // System bar insets are applied as margins on the root, which keeps the grid clear of the
        // status and navigation bars.
        binding.root.applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.systemBars()), false)
        return binding.root
    }
    
    override fun buildMediaKeyRequest(mediaKey: MediaPlayerKey): NavDirections {
        return BookmarkActions.createMediaPlayerAction(mediaKey)
    }
    
    override fun buildPlaybackRequest(mediaKey: MediaPlayerKey): NavDirections {
        // The player content type combines the asset's content type with the asset type of its
        // tracking event, which is null when the key carries no tracking event.
        val type =
            PlayerContentTypeMapper.toPlayerContentType(
                mediaKey.assetContentType,
                mediaKey.videoRequestedTrackingEvent?.assetType
            )
        return BookmarkActions.createJoynPlayerAction(
            JoynPlayerData(
                mediaKey.assetId, type
            ), mediaKey
        )
    }
    
    override fun buildMovieRequest(cover: MovieCover): NavDirections {
        return BookmarkActions.createMovieDetailAction(cover)
    }
    
    override fun buildSeriesRequest(cover: SeriesCover): NavDirections {
        return BookmarkActions.createFormatSeriesDetailAction(cover)
    }
    
    override fun buildCompilationRequest(cover: CompilationCover): NavDirections {
        return BookmarkActions.createCompilationDetailAction(cover)
    }
    
    override fun buildLinkRequest(targetLinkUrl: String, assetId: String, assetTitle: String?): NavDirections {
        // With the editorial-page flag on, the link opens an editorial page with a fixed label and
        // the detail screen name. Otherwise it opens the sport-type detail with the URL, id and
        // title.
        return if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            StandardGridActions.editorialPage(
                EditorialPageArgs(targetLinkUrl, "Sport Detail", ScreenName.detail.value)
            )
        } else {
            StandardGridActions.sportTypeDetail(targetLinkUrl, assetId, assetTitle)
        }
    }
    
    override fun buildAlsalorRequest(): NavDirections {
        return BookmarkActions.createAlsalorAction(AlsalorEntryPoint.GRID)
    }
    
    /**
     * If the view model already holds a non-empty cover list, that list is posted again; a null or
     * empty list falls back to the argument items. For example, an empty list posts args.items. In
     * every case refreshGrid then requests fresh covers.
     */
    override fun loadCovers() {
        // Prefer the covers already loaded, otherwise fall back to the ones passed as arguments
        if (hasCovers()) {
            val response = viewModel.covers.value
            val covers = response?.data
            if (covers != null) {
                viewModel.postLaneItems(covers)
            } else {
                viewModel.postLaneItems(args.items.toList())
            }
        } else {
            viewModel.postLaneItems(args.items.toList())
        }
        refreshGrid()
    }
    
    override fun refreshGrid() {
        // Reloads using the same blockId and laneType that observeLane was given, so the results
        // reach the lane being observed.
        viewModel.loadCovers(args.blockId, args.laneType)
    }
    
    /**
     * False when there is no response yet, when its data is null, or when its data is an empty
     * list.
     */
    private fun hasCovers(): Boolean {
        val response = viewModel.covers.value
        return response != null && !response.data.isNullOrEmpty()
    }
}

/*
 * Shows a grid of covers for a path passed in the navigation arguments, and turns each kind of
 * tapped cover or link into a navigation action. The base class drives the flow by calling
 * loadCovers, refreshGrid and the build*Request hooks, while this class hands loading to a
 * PathGridViewModel keyed by args.path. When the arguments carry no title, loadPath is called as
 * well, and the toolbar title then follows viewModel.selectedPath, which is observed from
 * onViewCreated. Analytics and screen tracking values are fixed for this screen.
 */
package de.ixviren.mobile.app.grid.brand

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.brand2.BrandGridFragmentArgs
import app.brand2.PathGridViewModel
import app.ui.binding.GridFragmentBinding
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
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import epg.model.LaneType
import app.metadata.PlayerContentTypeMapper
import app.error2.ScreenName
import app.tracking.screen.TrackingKey

class BrandGridFragment : BrandGridFragmentBase() {

    private val args: BrandGridFragmentArgs by navArgs()
    private val viewModel: PathGridViewModel by viewModels()

    /**
     * The observer is tied to viewLifecycleOwner, so it is dropped with the view, and a null path
     * sets an empty title.
     */
    private fun observeTitle() {
        viewModel.selectedPath.observe(viewLifecycleOwner) {
            setTitle(it ?: "")
        }
    }

    /**
     * The key's content type, plus the tracking event's asset type when there is one, is mapped
     * into the player data, which is sent along with the original key.
     */
    override fun buildPlaybackRequest(mediaKey: MediaPlayerKey): NavDirections {
        return BrandDirections.createJoynPlayerAction(
            JoynPlayerData(
                mediaKey.assetId,
                PlayerContentTypeMapper.toPlayerContentType(
                    mediaKey.assetContentType, mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaKey
        )
    }

    override val subheading: String get() {
        return LaneType.TV_CHANNEL_LANE.value
    }

    /**
     * A title already shown in the toolbar, such as one set by observeTitle, takes precedence over
     * args.title, and both may be null.
     */
    override fun getFragmentTitle(): String? {
        // Falls back to the title passed in the arguments
        return gridBinding.toolbar.toolbar.title ?: args.title
    }

    override fun buildMovieRequest(cover: MovieCover): NavDirections {
        return BrandDirections.createMovieDetailAction(cover)
    }

    override fun buildSeriesRequest(cover: SeriesCover): NavDirections {
        return BrandDirections.createFormatSeriesDetailAction(cover)
    }

    /**
     * With the editorial page flag on, only the URL is used and assetId and assetTitle are
     * ignored; otherwise all three go to the sport type detail.
     */
    override fun buildLinkRequest(targetLinkUrl: String, assetId: String, assetTitle: String?): NavDirections {
        return if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            StandardGridActions.editorialPage(
                EditorialPageArgs(targetLinkUrl, "Sport Detail", ScreenName.detail.value)
            )
        } else {
            StandardGridActions.sportTypeDetail(targetLinkUrl, assetId, assetTitle)
        }
    }

    override fun buildMediaKeyRequest(mediaKey: MediaPlayerKey): NavDirections {
        return BrandDirections.createMediaPlayerAction(mediaKey)
    }

    override fun buildAlsalorRequest(): NavDirections {
        return BrandDirections.createAlsalorAction(AlsalorEntryPoint.GRID)
    }

    /**
     * Example: title "News" and path "p" call only loadCovers("p"); a null or empty title with
     * path "p" calls loadPath first and then loadCovers; a null path loads nothing.
     */
    override fun loadCovers() {
        val path = args.path
        if (args.title.isNullOrEmpty() && path != null) {
            viewModel.loadPath(path)
        }
        refreshGrid()
    }

    /**
     * Without a path in the arguments, a refresh does nothing.
     */
    override fun refreshGrid() {
        args.path?.let { viewModel.loadCovers(it) }
    }

    override val analyticsCategory: String get() {
        return "Channel"
    }

    override val analyticsLabel: String get() {
        return "Channel"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Margins follow the system bar insets so the grid is not drawn under the status or
        // navigation bars.
        return GridFragmentBinding.inflate(inflater).root.apply {
            applyInsetsMargins(intArrayOf(InsetsCompat.Type.systemBars()), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTitle()

        // Only a non-empty uri is parsed and tracked.
        if (args.uri.isNotEmpty()) {
            tracker.trackUri(Uri.parse(args.uri))
        }
    }

    override val gridViewModel: PathGridViewModel get() {
        return viewModel
    }

    override fun buildCompilationRequest(cover: CompilationCover): NavDirections {
        return BrandDirections.createCompilationDetailAction(cover)
    }

    /**
     * The heading reads only args.title, unlike getFragmentTitle, which prefers the toolbar's
     * title.
     */
    override fun getHeading(): String {
        return args.title ?: ""
    }

    override val screenType: TrackingKey.Secondary get() {
        return TrackingKey.Secondary
    }
}

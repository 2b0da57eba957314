/*
 * Shows a grid of covers for one block that is described by navigation arguments, and turns taps
 * into navigation targets. The arguments are read lazily from the fragment's Bundle, and
 * GridLaneViewModel holds the cover list that the grid shows. loadCovers first submits covers the
 * view model already has, or else the items passed in the arguments. It then calls refreshGrid,
 * which asks the view model to load covers for the block id. The build*Request overrides map a
 * media key, a cover or a link to NavDirections through StandardGridActions.
 */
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
import androidx.core.view.WindowInsetsCompat
import app.metadata.PlayerContentTypeMapper
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import app.error2.ScreenName
import app.tracking.screen.TrackingKey

class LegacyGridFragment : LegacyGridFragmentBase() {

    /**
     * The arguments are parsed on first access. If the fragment has no arguments Bundle by then,
     * this throws IllegalStateException instead of using defaults.
     */
    private val navArgs by NavArgsLazy(LegacyGridFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override val gridViewModel: GridLaneViewModel by viewModels()

    /**
     * This is false both when no value has been posted yet and when the posted list is empty. In
     * either case loadCovers falls back to the argument items.
     */
    private val hasCovers: Boolean get() = gridViewModel.covers.value?.data?.isNotEmpty() == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = GridFragmentBinding.inflate(inflater)
        val view = binding.root
        // Only system bar insets become margins on the root. The binding is not stored, so this
        // class never touches its child views again.
        InsetsMarginHelper.applyInsetsMargins(
            view,
            intArrayOf(WindowInsetsCompat.Type.systemBars()),
            false
        )
        return view
    }

    override fun loadCovers() {
        // Covers already held by the view model win over the argument snapshot. The viewModels()
        // instance outlives configuration changes, so a rotation reuses the loaded list.
        if (hasCovers) {
            val covers = gridViewModel.covers.value?.data
            if (covers != null) {
                gridViewModel.submitItems(covers)
            } else {
                gridViewModel.submitItems(navArgs.items.toMutableList())
            }
        } else {
            // This is a mutable copy, so the argument list itself is never handed to the view
            // model.
            gridViewModel.submitItems(navArgs.items.toMutableList())
        }
        // This runs after the submit, so the cached or argument items show first while a fresh
        // load is requested.
        refreshGrid()
    }

    override val assetId get() = navArgs.blockId

    override val analyticsCategory: String get() = "Topic Overview"

    override val analyticsLabel: String get() = "Topic Overview"

    override fun getHeading(): String = navArgs.title ?: ""

    override val subheading: String get() = navArgs.laneType ?: ""

    override fun refreshGrid() {
        // Only the first item is checked. For example, [SportsMatchCover, MovieCover] counts as a
        // sports grid, and an empty list does not.
        val isSportsMatchGrid =
            navArgs.items.isNotEmpty() && navArgs.items[0] is SportsMatchCover
        // For a sports grid, both the personalized lane and resume positions are requested.
        gridViewModel.loadCovers(
            navArgs.blockId,
            laneType = navArgs.laneType,
            personalizedStandardLaneNeeded = isSportsMatchGrid,
            includeResumePosition = isSportsMatchGrid,
        )
    }

    /**
     * The player content type is derived from the key's asset content type plus the tracking
     * event's asset type, which may be null.
     */
    override fun buildPlaybackRequest(mediaKey: MediaPlayerKey) =
        StandardGridActions.joynPlayer(
            joynPlayerData = JoynPlayerData(
                assetId = mediaKey.assetId,
                contentType = PlayerContentTypeMapper.toPlayerContentType(
                    mediaKey.assetContentType,
                    mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey = mediaKey,
        )

    override fun buildMovieRequest(cover: MovieCover) =
        StandardGridActions.movieDetail(
            cover = cover,
        )

    override fun buildSeriesRequest(cover: SeriesCover) =
        StandardGridActions.formatSeriesDetail(
            cover = cover,
        )

    override fun buildCompilationRequest(cover: CompilationCover) =
        StandardGridActions.compilationDetail(
            cover = cover,
        )

    override fun buildLinkRequest(
        targetLinkUrl: String,
        assetId: String,
        assetTitle: String?
    ): NavDirections =
        if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            StandardGridActions.editorialPage(
                EditorialPageArgs(
                    path = targetLinkUrl,
                    screenName = "Sport Detail",
                    errorClusterValue = ScreenName.detail.value,
                )
            )
        } else {
            StandardGridActions.sportTypeDetail(
                targetLinkUrl = targetLinkUrl,
                assetId = assetId,
                assetTitle = assetTitle,
            )
        }

    override fun buildMediaKeyRequest(mediaKey: MediaPlayerKey) =
        StandardGridActions.mediaPlayer(
            mediaPlayerKey = mediaKey,
        )

    override fun buildAlsalorRequest(): NavDirections =
        StandardGridActions.alsalor(AlsalorEntryPoint.GRID)

    override val screenType: TrackingKey.Secondary
        get() = TrackingKey.Secondary

    val catalogueTitle: String
        get() = "Catalogue"
}

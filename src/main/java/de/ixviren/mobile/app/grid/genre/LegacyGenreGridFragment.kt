package de.ixviren.mobile.app.grid.genre

import app.error2.ScreenName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.ui.binding.GridFragmentBinding
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.grid.standard.StandardGridActions
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import feature.FeatureFlag
import genremodel.ExtraMetadata
import genremodel.GenreViewModel
import java.util.Locale
import javax.inject.Inject
import epg.model.LaneType
import app.metadata.PlayerContentTypeMapper
import app.views.g1_2
import uihelpers.DateTextFormatter
import app.tracking.screen.TrackingKey

class LegacyGenreGridFragment : LegacyGenreGridFragmentBase() {

    private val navArgs: ExtraMetadata by navArgs()
    private val viewModel: GenreViewModel by viewModels()

    @Inject
    lateinit var textBuilder: DateTextFormatter

    override val genreViewModel
        get() = viewModel

    override fun getLaneName(): String = LaneType.GENRE_LANE.label

    override fun createPlaybackFragment(mediaKey: MediaPlayerKey): NavDirections {
        return GenreDirections.createPlaybackAction(
            JoynPlayerData(
                assetId = mediaKey.assetId,
                type = PlayerContentTypeMapper.toPlayerContentType(
                    assetType = mediaKey.assetContentType,
                    optionalAssetType = mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey = mediaKey
        )
    }

    override fun createCompilationFragment(cover: CompilationCover): NavDirections {
        return GenreDirections.createCompilationDetailAction(cover)
    }

    override fun createMovieFragment(cover: MovieCover): NavDirections {
        return GenreDirections.createMovieDetailAction(cover)
    }

    override fun createSeriesFragment(cover: SeriesCover): NavDirections {
        return GenreDirections.createFormatSeriesDetailAction(cover)
    }

    override fun openTargetLink(
        targetLinkUrl: String,
        assetId: String,
        assetTitle: String?
    ): NavDirections {
        // With the flag on, the title is always "Sport Detail" and assetId and assetTitle are
        // ignored.
        return if (featureFlags().isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            StandardGridActions.createEditorialPageAction(
                EditorialPageArgs(
                    url = targetLinkUrl,
                    title = "Sport Detail",
                    screenName = ScreenName.detail,
                )
            )
        } else {
            StandardGridActions.createTargetLinkAction(
                targetLink = targetLinkUrl,
                assetId = assetId,
                assetTitle = assetTitle
            )
        }
    }

    override fun createTrailerFragment(mediaKey: MediaPlayerKey): NavDirections {
        return GenreDirections.createTrailerAction(mediaKey)
    }

    override fun createAlsalorFragment(): NavDirections {
        return GenreDirections.createAlsalorAction(AlsalorEntryPoint.GRID)
    }

    override fun onRefresh() = loadGenreContent()

    override fun loadGenreContent() {
        // Without a genre URL nothing is loaded, so a refresh also does nothing.
        navArgs.genreUrl?.let {
            val legacyGenreUrl: String = it
            viewModel.loadCovers(legacyGenreUrl)
        }
    }

    // The genre name is taken from the second-to-last path segment of the genre URL.
    private fun buildTitle(): String {
        // A missing topic becomes an empty string, so without a genre URL the title is only the
        // topic or empty.
        var topic = navArgs.topic ?: ""
        // Example: "…/genres/comedy/list" gives "comedy" and then "Comedy"; a trailing slash as in
        // "…/comedy/" also gives "comedy". A URL without "/" is used whole.
        navArgs.genreUrl?.let { legacyGenreUrl ->
            val newUrl = legacyGenreUrl.substringBeforeLast("/").substringAfterLast("/")
            val genre = newUrl.replaceFirstChar {
                // Only a lowercase first character is changed, using the device's default locale;
                // an empty segment stays empty.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            topic = genre + textBuilder.appendText(topic.isNotBlank(), topic)
        }
        return topic
    }

    override fun getTitle(): String = buildTitle()

    override fun getScreenTitle(): String = "Topic Overview"

    override val screenType: TrackingKey.Secondary
        get() = TrackingKey.Secondary

    override val trackingSection: String
        get() = "Other"

    /**
     * This never returns null despite the nullable type, which matches the tracked attribute.
     */
    override val topic: String?
        get() = navArgs.topic ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null topic is tracked as an empty string, so the "topic" attribute is always present.
        val trackingAttributes = mapOf("topic" to (navArgs.topic ?: ""))
        trackScreenAttributes(trackingAttributes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = GridFragmentBinding.inflate(inflater).root
        // Insets are applied only to the root view, and tablet and landscape layouts are not
        // forced.
        InsetsMarginHelper.applyInsetsMargins(
            rootView = view,
            insetsTypes = intArrayOf(g1_2.n_2.i()),
            forceForTabletAndLandscape = false
        )
        return view
    }
}

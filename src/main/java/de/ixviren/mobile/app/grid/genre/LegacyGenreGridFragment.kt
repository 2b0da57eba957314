/*
 * Shows a grid of covers for one genre, whose URL and optional topic come from the navigation
 * arguments. Loading, refreshing and the heading all read that same genre URL. Each build*Request
 * override turns a cover, media key, link or the Alsalor entry into a NavDirections target.
 * Tracking values are fixed strings, except the topic, which is put into extras when the fragment
 * attaches.
 */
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

    /**
     * Read lazily from the fragment's arguments, so it is only safe to use once the fragment has
     * them.
     */
    private val navArgs: ExtraMetadata by navArgs()
    private val viewModel: GenreViewModel by viewModels()

    @Inject
    internal lateinit var textBuilder: DateTextFormatter

    override val gridViewModel
        get() = viewModel

    override val subheading: String get() = LaneType.GENRE_LANE.value

    /**
     * The player content type is mapped from the asset's content type plus the tracking event's
     * asset type, which is null when the key has no tracking event.
     */
    override fun buildPlaybackRequest(mediaKey: MediaPlayerKey): NavDirections {
        return GenreDirections.createJoynPlayerAction(
            JoynPlayerData(
                assetId = mediaKey.assetId,
                contentType = PlayerContentTypeMapper.toPlayerContentType(
                    videoAssetContentType = mediaKey.assetContentType,
                    assetType = mediaKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey = mediaKey
        )
    }

    override fun buildCompilationRequest(cover: CompilationCover): NavDirections {
        return GenreDirections.createCompilationDetailAction(cover)
    }

    override fun buildMovieRequest(cover: MovieCover): NavDirections {
        return GenreDirections.createMovieDetailAction(cover)
    }

    override fun buildSeriesRequest(cover: SeriesCover): NavDirections {
        return GenreDirections.createFormatSeriesDetailAction(cover)
    }

    override fun buildLinkRequest(
        targetLinkUrl: String,
        assetId: String,
        assetTitle: String?
    ): NavDirections {
        // The flag picks the route. When it is on, only the URL is used and the editorial page
        // gets a fixed screen name. When it is off, the asset id and title go to the sport type
        // detail.
        return if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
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
                assetTitle = assetTitle
            )
        }
    }

    override fun buildMediaKeyRequest(mediaKey: MediaPlayerKey): NavDirections {
        return GenreDirections.createMediaPlayerAction(mediaKey)
    }

    override fun buildAlsalorRequest(): NavDirections {
        return GenreDirections.createAlsalorAction(AlsalorEntryPoint.GRID)
    }

    /**
     * A refresh runs the same load again, so it has the same rule about a missing URL.
     */
    override fun refreshGrid() = loadCovers()

    override fun loadCovers() {
        // With no genre URL nothing is requested and no error is raised, so the grid stays as it
        // is.
        navArgs.genreUrl?.let {
            val legacyGenreUrl: String = it
            viewModel.loadCovers(legacyGenreUrl)
        }
    }

    // The genre name is taken from the second-to-last path segment of the genre URL.
    private fun buildTitle(): String {
        var topic = navArgs.topic ?: ""
        navArgs.genreUrl?.let { legacyGenreUrl ->
            val newUrl = legacyGenreUrl.substringBeforeLast("/").substringAfterLast("/")
            val genre = newUrl.replaceFirstChar {
                // Only a lowercase first character is changed, using the device locale, so
                // "comedy" gives "Comedy". An empty segment stays empty.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // The flag says whether a topic exists. Without a genre URL the title is just the
            // topic, or an empty string.
            topic = genre + textBuilder.appendText(topic.isNotBlank(), topic)
        }
        return topic
    }

    override fun getHeading(): String = buildTitle()

    override val analyticsCategory: String get() = "Topic Overview"

    override val screenType: TrackingKey.Secondary
        get() = TrackingKey.Secondary

    override val analyticsLabel: String
        get() = "Other"

    /**
     * A missing topic falls back to an empty string, so this getter never returns null.
     */
    val topic: String?
        get() = navArgs.topic ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing topic is tracked as an empty string.
        val trackingAttributes = mapOf("topic" to (navArgs.topic ?: ""))
        extras = trackingAttributes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept; only its root view is used.
        val view: View = GridFragmentBinding.inflate(inflater).root
        // Insets are applied as margins on this root only. The false flag keeps them from being
        // passed on to child views.
        InsetsMarginHelper.applyInsetsMargins(
            view = view,
            insetsType = intArrayOf(g1_2.n_2.i()),
            propagate = false
        )
        return view
    }
}

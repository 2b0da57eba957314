/*
 * Fragment that shows a topic grid from a title and path passed in its navigation arguments. It
 * overrides members of BaseGridFragment that give the page type, lane, titles and topic.
 * Navigation callbacks turn covers and media keys into Direction objects. Loading goes through
 * GenreGridViewModel with the path, both on the initial open-topic call and on retry.
 */
package de.ixviren.mobile.app.grid.genre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.GenreGridBinding
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.grid.standard.StandardGridDirections
import de.ixviren.mobile.app.legacyui.applyInsetPadding
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.data.graphql.LaneType
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.EditorialConfig
import features.Feature
import genregrid.GenreGridArgs
import genregrid.GenreGridViewModel
import insets.InsetTypes
import java.util.Locale
import mapping.ContentTypeMapper
import nav.ArgsLazy
import nav.Direction
import pages.PageInfo
import text.TextBuilder

class GenreGridFragment : BaseGridFragment() {
  /**
   * Must be set before headerTitle is read when a path exists; otherwise reading the lateinit
   * property throws.
   */
  lateinit var textBuilder: TextBuilder

  private val viewModel: GenreGridViewModel by viewModels()

  /**
   * Parsed on first access, so topic and headerTitle throw IllegalStateException if the fragment
   * was given no arguments.
   */
  private val navArgs: GenreGridArgs by ArgsLazy(GenreGridArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  override val pageType: PageInfo.PageType
    get() {
      return PageInfo.PageType.TOPIC_OVERVIEW
    }


  override val laneName: String
    get() {
      return LaneType.GENRE_LANE.value
    }


  override val screenTitle: String
    get() {
      return "Topic Overview"
    }


  override val headerTitle: String
    get() {
      return buildHeaderTitle()
    }


  override val fallbackName: String
    get() {
      return "Other"
    }


  override val topic: String
    get() {
      return navArgs.title ?: ""
    }


  override val gridViewModel: GenreGridViewModel
    get() {
      return viewModel
    }


  // Second-to-last path segment, capitalized, followed by the built title text;
  // falls back to the plain title when there is no path.
  private fun buildHeaderTitle(): String {
    val title = navArgs.title ?: ""
    // Example: path "a/sport/x" with title "News" gives "Sport" followed by the output of
    // textBuilder.build(true, "News"). A path with no slash uses the whole path as the segment.
    return navArgs.path?.let { path ->
      path.substringBeforeLast("/").substringAfterLast("/").replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
      } + textBuilder.build(title.isNotBlank(), title).toString()
    } ?: title
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Reading topic here means the arguments must already be present when the fragment attaches.
    addTrackingAttributes(mapOf("topic" to topic))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return GenreGridBinding.inflate(inflater).root.apply {
      applyInsetPadding(intArrayOf(InsetTypes.Kind.bars()), false)
    }
  }

  override fun onRetry() {
    // Retrying reruns the same path-based load as openTopicPlayer.
    openTopicPlayer()
  }

  override fun openCompilation(cover: CompilationCover): Direction {
    return GenreGridDirections.toCompilation(cover)
  }

  override fun openEditorialOrStandardGrid(targetLinkUrl: String, assetId: String, assetTitle: String?): Direction {
    // Both branches use StandardGridDirections, not GenreGridDirections. With the feature on, the
    // editorial page gets the fixed title "Sport Detail" and drops assetId and assetTitle.
    return if (featureToggles.isEnabled(Feature.EDITORIAL_PAGE)) {
      StandardGridDirections.toEditorialPage(
        EditorialPageArgs(targetLinkUrl, "Sport Detail", EditorialConfig.defaultConfig())
      )
    } else {
      StandardGridDirections.toStandardGrid(targetLinkUrl, assetId, assetTitle)
    }
  }

  override fun openMovie(cover: MovieCover): Direction {
    return GenreGridDirections.toMovie(cover)
  }

  override fun openSeries(cover: SeriesCover): Direction {
    return GenreGridDirections.toSeries(cover)
  }

  override fun openTopicPlayer() {
    val path = navArgs.path
    // Without a path the view model is never asked to load, so retry does nothing either.
    if (path != null) {
      viewModel.load(path)
    }
  }

  override fun openAlsalor(): Direction {
    return GenreGridDirections.toAlsalor(AlsalorEntryPoint.GRID)
  }

  override fun playMedia(mediaKey: MediaPlayerKey): Direction {
    return GenreGridDirections.toMediaPlayer(mediaKey)
  }

  override fun playWithTracking(mediaKey: MediaPlayerKey): Direction {
    // The tracking asset type passed to the mapper is null when the key has no tracking event.
    return GenreGridDirections.toPlayer(
      JoynPlayerData(
        mediaKey.assetId,
        ContentTypeMapper.map(mediaKey.assetContentType, mediaKey.videoRequestedTrackingEvent?.assetType)
      ),
      mediaKey
    )
  }
}

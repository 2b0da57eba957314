/*
 * Maps a native ContentResource to the title layout the player shows. Only live and live on-demand
 * channel resources get titles; every other subtype returns null. The when has no else branch, so
 * it must cover every subtype, and a new subtype needs its own branch here.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.Title
import de.ixviren.player.core.models.TitlesData

class ContentResourceTitleMapper : (ContentResource) -> TitlesData? {

  override fun invoke(contentResource: ContentResource): TitlesData? = when (contentResource) {
    is ContentResource.InteractiveContentResource -> null
    is ContentResource.LiveContentResource -> {
      // Live swaps the two fields. The resource subtitle becomes the main title, or empty text
      // when it is null, and the resource title is shown beneath it.
      TitlesData.SubtitleTitle(
        title = Title.TextTitle(contentResource.subtitle.orEmpty()),
        subtitle = contentResource.title
      )
    }
    is ContentResource.LiveOdcContentResource -> {
      // An EpisodeTitle is built only when subtitle, season number and episode number are all
      // present. For example, subtitle "X" with season 2 and episode 5 gives EpisodeTitle(2, 5,
      // "X"). A missing number falls back to the subtitle as plain text, and a missing subtitle
      // gives empty text.
      TitlesData.ArtLogoSubtitleTitle(
        title = contentResource.subtitle?.let { subtitle ->
          contentResource.seasonNumber
            ?.let { seasonNumber ->
              contentResource.episodeNumber?.let { episodeNumber ->
                Title.EpisodeTitle(
                  seasonNumber = seasonNumber.toInt(),
                  episodeNumber = episodeNumber.toInt(),
                  title = subtitle
                )
              }
            } ?: Title.TextTitle(subtitle)
        } ?: Title.TextTitle(""),
        artLogo = contentResource.titleImage,
        subtitle = contentResource.title
      )
    }
    is ContentResource.ShortFormContentResource -> null
    is ContentResource.CompilationItemContentResource -> null
    is ContentResource.MovieContentResource -> null
    is ContentResource.EpisodeContentResource -> null
    is ContentResource.SportsMatchContentResource -> null
  }
}

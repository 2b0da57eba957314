/*
 * Turns a JavaScript-side content resource into the title layout for the player overlay, choosing
 * the layout by content type. Each branch decides which resource fields fill the main title, the
 * subtitle and the art logo. Any type without its own branch gets a single plain title. Unlike
 * ContentResourceTitleMapper, it always returns a value. Missing main-title text becomes empty
 * text, so the main title is never null.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.Title
import de.ixviren.player.core.models.TitlesData
import de.ixviren.player.core.models.js.JsContentResource

class ContentResourceTitlesMapper : (JsContentResource) -> TitlesData {

    override fun invoke(contentResource: JsContentResource): TitlesData = when (contentResource.contentType) {
        ContentType.Series -> {
            // For a series, the resource title is the episode name. It becomes an EpisodeTitle
            // only when both season and episode numbers are present, and plain text otherwise. The
            // series title goes below it.
            TitlesData.ArtLogoSubtitleTitle(
                title = contentResource.title?.let { title ->
                    contentResource.seasonNumber
                        ?.let { seasonNumber ->
                            contentResource.episodeNumber?.let { episodeNumber ->
                                Title.EpisodeTitle(
                                    seasonNumber = seasonNumber.toInt(),
                                    episodeNumber = episodeNumber.toInt(),
                                    title = title
                                )
                            }
                        } ?: Title.TextTitle(title)
                } ?: Title.TextTitle(""),
                artLogo = contentResource.titleImage,
                subtitle = contentResource.seriesTitle
            )
        }
        // Same rules as the live on-demand channel branch of ContentResourceTitleMapper. The
        // resource subtitle drives the main title, and the resource title moves beneath it.
        ContentType.LiveOdc -> {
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
        ContentType.ShortForm -> {
            // A short-form item inside a compilation shows the compilation name as its subtitle. A
            // null or empty parent title switches to the art logo layout instead.
            if (!contentResource.parentCompilationTitle.isNullOrEmpty()) {
                TitlesData.SubtitleTitle(
                    title = Title.TextTitle(contentResource.title.orEmpty()),
                    subtitle = contentResource.parentCompilationTitle
                )
            } else {
                TitlesData.ArtLogoTitle(
                    title = Title.TextTitle(contentResource.title.orEmpty()),
                    artLogo = contentResource.titleImage
                )
            }
        }
        ContentType.Movie -> {
            TitlesData.ArtLogoTitle(
                title = Title.TextTitle(contentResource.title.orEmpty()),
                artLogo = contentResource.titleImage
            )
        }
        ContentType.Compilation -> {
            // A compilation takes its logo and subtitle from the parent compilation. Only the main
            // text comes from the item's own compilationItemTitle.
            TitlesData.ArtLogoSubtitleTitle(
                title = Title.TextTitle(contentResource.compilationItemTitle.orEmpty()),
                artLogo = contentResource.parentCompilationTitleImage,
                subtitle = contentResource.parentCompilationTitle
            )
        }
        ContentType.SportsMatch -> {
            TitlesData.ArtLogoSubtitleTitle(
                title = Title.TextTitle(contentResource.sportsMatchTitle.orEmpty()),
                artLogo = contentResource.titleImage,
                subtitle = contentResource.sportsCompetitionTitle
            )
        }
        ContentType.Live -> {
            // Live puts the subtitle on top and the title beneath it, matching the live branch of
            // ContentResourceTitleMapper.
            TitlesData.SubtitleTitle(
                title = Title.TextTitle(contentResource.subtitle.orEmpty()),
                subtitle = contentResource.title
            )
        }
        else -> {
            // Fallback for every content type not handled above: the plain title alone, or empty
            // text when the title is null.
            TitlesData.CommonTitle(Title.TextTitle(contentResource.title.orEmpty()))
        }
    }
}

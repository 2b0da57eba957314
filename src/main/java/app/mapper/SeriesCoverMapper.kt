/*
 * Converts a GraphQL SeriesCoverFragment into the app's Series model through map, which relies on
 * toVideo for the video of the next episode to watch. Besides copying series fields, map builds a
 * WatchNextEpisode only when the fragment's watch-next asset carries episode data, and leaves it
 * null otherwise. The object keeps no state.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import app.teaser2.WatchNextEpisode
import app.model2.CreditsType
import app.model2.Episode
import app.model2.Genre
import app.model2.Marker
import app.model2.ProductTier
import app.model2.Season
import app.model2.Series
import app.model2.VodType
import java.util.concurrent.TimeUnit

/**
 * Maps a SeriesCoverFragment to a Series. Null list entries are dropped, and absent markings leave
 * markings null rather than empty.
 */
object SeriesCoverMapper {

    /**
     * Unlike the movie mapper's version, the duration is passed into Video here, together with the
     * id and markers.
     */
    private fun toVideo(video: SeriesCoverFragment.Video): Video {
        return Video(
            video.id,
            video.duration,
            markers = video.markers?.filterNotNull()?.map {
                // A marker with a null type keeps a null credits type; otherwise its raw value is
                // resolved through CreditsType.fromName.
                Marker(
                    it.source,
                    it.start,
                    it.end,
                    it.type?.let { CreditsType.fromName(it.rawValue) })
            }
        )
    }

    /**
     * Titles hold only MAIN and TAGLINE_MESSAGE entries, so the description reaches the model only
     * through descriptions, which is empty when the description is null.
     */
    fun map(fragment: SeriesCoverFragment) = Series(
        fragment.id,
        brands = fragment.brands.filterNotNull().map {
            // Besides the MAIN title, the brand logo image also carries the brand title as a MAIN
            // label.
            Brand(
                id = it.id,
                images = listOf(Image(Image.ImageType.BRAND_LOGO, it.logo.url, labels = listOf(Title2(Title2.TitleType.MAIN, it.title)))),
                titles = listOf(Title2(Title2.TitleType.MAIN, it.title)),
                channelId = it.id,
                logoOpacityPercentage = it.logoOpacity
            )
        },
        descriptions = listOfNotNull(fragment.description?.let { Title2(Title2.TitleType.MAIN, it) }),
        genres = fragment.genres.filterNotNull().map { Genre(listOf(Title2(Title2.TitleType.GENRE, it.name.toString())), Genre.GenreType.fromName(it.name.toString())) },
        numberOfSeasons = fragment.numberOfSeasons,
        images = fragment.images.filterNotNull().map {
            // Each image gets two HEX accent colors, light as VIBRANT and dark as DARK_VIBRANT,
            // with the image type resolved from the raw type value.
            Image(
                Image.ImageType.fromRawValue(it.type.rawValue),
                it.url,
                accentsColors = listOf(
                    Image.AccentColor(
                        listOf(Image.ColorValue(it.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                        Image.AccentColor.ColorType.VIBRANT),
                    Image.AccentColor(
                        listOf(Image.ColorValue(it.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                        Image.AccentColor.ColorType.DARK_VIBRANT
                    )
                ))
        },
        titles = listOf(
            Title2(Title2.TitleType.MAIN, fragment.title),
            Title2(Title2.TitleType.TAGLINE_MESSAGE, fragment.tagline)
        ),
        licenseTypes = fragment.licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
        markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
        ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
        isBookmarked = fragment.isBookmarked,
        watchNextEpisode = fragment.watchNext?.asset?.onEpisode?.let {
            // Arguments are positional: episode id, the episode title twice, the duration in
            // milliseconds (1800 seconds becomes 1,800,000, or 0 without video or duration), two
            // nulls, a Season built from id and number when present, and the Episode.
            WatchNextEpisode(
                it.id,
                it.title,
                TimeUnit.SECONDS.toMillis(it.video?.duration?.toLong() ?: 0),
                it.title,
                null,
                null,
                it.season?.let { season -> Season(season.id, number = season.number) },
                Episode(
                    it.id,
                    genres = fragment.genres.filterNotNull().map {
                            // The episode's genres are taken from the series fragment rather than
                            // the episode, and parentId and seriesTitle come from the series as
                            // well, which ties the episode to its series.
                            Genre(listOf(Title2(Title2.TitleType.GENRE, it.name.toString())), Genre.GenreType.fromName(it.name.toString()))
                    },
                    parentId = fragment.id,
                    number = it.number,
                    video = it.video?.let { video -> toVideo(video) },
                    seriesTitle = fragment.title))
        },
        path = fragment.path,
        keywords = fragment.keywords.filterNotNull()
    )
}

/*
 * Converts a GraphQL episode cover fragment into the app's Episode model, reading most
 * series-level fields from the nested series object. The map function builds the whole Episode in
 * one expression and hands tracking, video and license conversion to private extension functions
 * and age ratings to AgeRatingMapper. Nullable nested lists have their null entries removed before
 * mapping, while a missing series or list leaves the field null rather than empty. Second-based
 * times become milliseconds, and endsAt goes straight to the Date constructor, which reads it as
 * epoch milliseconds.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.AccentColor.ColorType
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ColorValue.ValueType
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import app.model2.CreditsType
import app.model2.Episode
import app.model2.Genre
import app.model2.License
import app.model2.Marker
import app.model2.ProductTier
import app.model2.Tracking
import app.model2.VodType
import java.util.Date
import java.util.concurrent.TimeUnit

object EpisodeCoverMapper : ResponseMapper<EpisodeCoverFragment, Episode> {
    /**
     * The titles list always has three entries, even with no series, so their text may be null.
     * Descriptions hold zero or one entry, and each brand reuses its id as channelId. Each series
     * image gets a vibrant accent from its light colour and a dark-vibrant accent from its dark
     * colour, both as hex values.
     */
    override fun map(response: EpisodeCoverFragment): Episode = response.run {
        // Seconds become milliseconds here: a resume position of 90 gives 90000 and a video
        // duration of 1500 gives 1500000. A missing video leaves video null and makes duration 0.
        Episode(
            id = id,
            seriesTitle = series?.title,
            descriptions = listOfNotNull(description?.let { Title(Title2.TitleType.MAIN, it) }),
            brands = series?.brands?.filterNotNull()?.map { brand ->
                Brand(
                    id = brand.id,
                    titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
                    images = listOf(Image(Image.ImageType.BRAND_LOGO, brand.logo.url)),
                    channelId = brand.id,
                    logoOpacityPercentage = brand.logoOpacity
                )
            },
            images = series?.images?.filterNotNull()?.map { image ->
                Image(
                    type = Image.ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                    accentsColors = listOf(
                        AccentColor(
                            colors = listOf(ColorValue(image.lightAccentColor, ValueType.HEX)),
                            type = ColorType.VIBRANT
                        ),
                        AccentColor(
                            colors = listOf(ColorValue(image.darkAccentColor, ValueType.HEX)),
                            type = ColorType.DARK_VIBRANT
                        )
                    )
                )
            },
            titles = listOf(
                Title(Title2.TitleType.MAIN, series?.title),
                Title(Title2.TitleType.SHORT, series?.description),
                Title(Title2.TitleType.TAGLINE_MESSAGE, series?.tagline)
            ),
            availabilityEnds = endsAt?.toLong()?.run(::Date),
            ageRating = AgeRatingMapper.toAgeRating(ageRating?.ageRatingFragment),
            tracking = tracking?.toTracking(),
            markings = markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            parentId = series?.id,
            // a missing resume position counts as zero
            resumePosition = TimeUnit.SECONDS.toMillis(resumePosition?.position?.toLong() ?: 0L),
            number = number,
            seasonNumber = season?.number,
            video = video?.toVideo(),
            genres = series?.genres?.filterNotNull()?.map { genre ->
                Genre(
                    names = listOf(Title(Title2.TitleType.GENRE, genre.name.toString())),
                    genreType = Genre.GenreType.fromName(genre.name.toString())
                )
            },
            trackingGenres = genres.map { it?.type }.filterNotNull(),
            episodeTitle = title,
            licenseTypes = licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
            productPlacement = productPlacement,
            seriesPath = series?.path,
            // a missing duration counts as zero
            duration = TimeUnit.SECONDS.toMillis(video?.duration?.toLong() ?: 0L)
        )
    }

    /**
     * Copies the four fields of the nested tracking fragment one to one.
     */
    private fun EpisodeCoverFragment.Tracking.toTracking() =
        Tracking(
            agofCode = trackingFragment.agofCode,
            brand = trackingFragment.brand,
            externalAssetId = trackingFragment.externalAssetId,
            url = trackingFragment.url
        )

    /**
     * Quality is looked up by its raw value and stays null when absent. Null license or marker
     * lists stay null, and null entries inside them are dropped.
     */
    private fun EpisodeCoverFragment.Video.toVideo() =
        Video(
            id = id,
            quality = quality?.run { Video.Quality2.fromName(rawValue) },
            licenses = licenses?.filterNotNull()?.map { it.toLicense() },
            markers = markers?.filterNotNull()?.map {
                // The arguments are positional: source, start, end, then a credits type looked up
                // from the raw value, or null when the marker has no type.
                Marker(it.source, it.start, it.end, it.type?.run { CreditsType.fromName(rawValue) })
            }
        )

    /**
     * A license without a type passes null to VodType.fromName, so how it is handled rests on
     * that function.
     */
    private fun EpisodeCoverFragment.License.toLicense() =
        License(startDate, endDate, type?.name.run(VodType::fromName))
}

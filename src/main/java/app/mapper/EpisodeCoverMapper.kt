package app.mapper

import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.Accent
import de.renmezo.pluggable.core.apollo.Image.Accent.AccentType
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ColorValue.ColorFormat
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
     * The two ...Seconds fields receive milliseconds, so a resume position of 90 becomes 90000.
     * endsAt is handed to Date as epoch milliseconds. Series-derived lists (brands, images,
     * genres) are null, not empty, when series is missing. Null list entries are always dropped.
     */
    override fun map(response: EpisodeCoverFragment): Episode = response.run {
        // titles always holds exactly three entries (MAIN, SHORT, TAGLINE_MESSAGE), even when
        // series is null and their text is null. description is empty rather than null when there
        // is no description.
        Episode(
            id = id,
            frameWorkTitle = series?.title,
            description = listOfNotNull(description?.let { Title(Title2.TitleType.MAIN, it) }),
            brands = series?.brands?.filterNotNull()?.map { brand ->
                Brand(
                    id = brand.id,
                    titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
                    images = listOf(Image(Image.ImageType.BRAND_LOGO, brand.logo.url)),
                    objectId = brand.id,
                    logoOpacity = brand.logoOpacity
                )
            },
            images = series?.images?.filterNotNull()?.map { image ->
                Image(
                    type = Image.ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                    accents = listOf(
                        Accent(
                            colors = listOf(ColorValue(image.lightAccentColor, ColorFormat.HEX)),
                            type = AccentType.VIBRANT
                        ),
                        Accent(
                            colors = listOf(ColorValue(image.darkAccentColor, ColorFormat.HEX)),
                            type = AccentType.DARK_VIBRANT
                        )
                    )
                )
            },
            titles = listOf(
                Title(Title2.TitleType.MAIN, series?.title),
                Title(Title2.TitleType.SHORT, series?.description),
                Title(Title2.TitleType.TAGLINE_MESSAGE, series?.tagline)
            ),
            endsAt = endsAt?.toLong()?.run(::Date),
            ageRating = AgeRatingMapper.map(ageRating?.ageRatingFragment),
            tracking = tracking?.toTracking(),
            productTiers = markings?.filterNotNull()?.map { ProductTier.fromRawValue(it.name) },
            videoId = series?.id,
            // a missing resume position counts as zero
            resumePositionSeconds = TimeUnit.SECONDS.toMillis(resumePosition?.position ?: 0L),
            episodeNumber = number,
            seasonIndex = season?.number,
            videos = video?.toVideo(),
            genres = series?.genres?.filterNotNull()?.map { genre ->
                Genre(
                    titles = listOf(Title(Title2.TitleType.GENRE, genre.name.toString())),
                    type = Genre.GenreType.fromRawValue(genre.name.toString())
                )
            },
            categoryName = genres.map { it?.type }.filterNotNull(),
            name = title,
            licenseTypes = licenseTypes.filterNotNull().map { VodType.fromRawValue(it.name) },
            productPlacement = productPlacement,
            path = series?.path,
            // a missing duration counts as zero
            durationSeconds = TimeUnit.SECONDS.toMillis(video?.duration?.toLong() ?: 0L)
        )
    }

    private fun EpisodeCoverFragment.Tracking.toTracking() =
        Tracking(
            agofCode = trackingFragment.agofCode,
            brand = trackingFragment.brand,
            externalAssetId = trackingFragment.externalAssetId,
            url = trackingFragment.url
        )

    /**
     * A missing quality, license list or marker list stays null instead of becoming an empty
     * value.
     */
    private fun EpisodeCoverFragment.Video.toVideo() =
        Video(
            id = id,
            quality = quality?.run { Video.Quality.fromRawValue(rawValue) },
            licenses = licenses?.filterNotNull()?.map { it.toLicense() },
            markers = markers?.filterNotNull()?.map {
                // A marker without a type keeps a null credits type rather than being dropped.
                Marker(it.source, it.start, it.end, it.type?.run { CreditsType.fromRawValue(rawValue) })
            }
        )

    /**
     * A license without a type passes null to VodType.fromRawValue, so how it is handled rests on
     * that function.
     */
    private fun EpisodeCoverFragment.License.toLicense() =
        License(startDate, endDate, type?.name.run(VodType::fromRawValue))
}

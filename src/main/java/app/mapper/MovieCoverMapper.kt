/*
 * Converts a GraphQL MovieCoverFragment into the app's Movie model through map, which hands the
 * nested video and tracking parts to toVideo and toTrackingInfo. Null entries inside fragment
 * lists are dropped before mapping, while whole optional parts such as video, tracking and
 * markings stay null when the fragment lacks them. The object keeps no state, so its methods can
 * be called in any order and from any thread.
 */
package app.mapper

import app.core2.empty
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import app.model2.CreditsType
import app.model2.Genre
import app.model2.Marker
import app.model2.Movie
import app.model2.ProductTier
import app.model2.Tracking
import app.model2.VodType
import java.util.concurrent.TimeUnit

object MovieCoverMapper {

    /**
     * Copies the four tracking values by position (agofCode, brand, externalAssetId, url), so
     * changing their order would put values into the wrong Tracking parameters.
     */
    private fun toTrackingInfo(tracking: MovieCoverFragment.Tracking): Tracking {
        return Tracking(
            tracking.trackingFragment.agofCode,
            tracking.trackingFragment.brand,
            tracking.trackingFragment.externalAssetId,
            tracking.trackingFragment.url
        )
    }

    /**
     * Builds a Video from the id and markers only; the fragment's duration is not passed here and
     * is instead turned into Movie.duration in map.
     */
    private fun toVideo(video: MovieCoverFragment.Video): Video {
        return Video(
            video.id,
            markers = video.markers?.filterNotNull()?.map {
                // A null marker list stays null and null entries are skipped; a marker whose type
                // is null keeps a null credits type, otherwise its raw value is resolved through
                // CreditsType.fromName.
                Marker(
                    it.source,
                    it.start,
                    it.end,
                    it.type?.let { CreditsType.fromName(it.rawValue) })
            }
        )
    }

    /**
     * The description appears twice: as the only entry of descriptions (empty list when null) and
     * as the SHORT title, which may carry null. Duration is converted from seconds to
     * milliseconds, e.g. 5400 becomes 5,400,000, and is 0 when video or its duration is absent.
     * Languages with null or empty names are removed first, so the empty-string fallback only
     * satisfies the nullable type.
     */
    fun map(fragment: MovieCoverFragment)  = Movie(
        id = fragment.id,
        brands = fragment.brands.filterNotNull().map {
            // The brand id doubles as channelId, and the logo becomes the only image, typed
            // BRAND_LOGO.
            Brand(
                id = it.id,
                images = listOf(Image(Image.ImageType.BRAND_LOGO, it.logo.url)),
                titles = listOf(Title2(Title2.TitleType.MAIN, it.title)),
                channelId = it.id,
                logoOpacityPercentage = it.logoOpacity
            )
        },
        genres = fragment.genres.filterNotNull().map {
            // The same genre name text is both the display title and the key for
            // GenreType.fromName.
            Genre(listOf(Title2(Title2.TitleType.GENRE, it.name.toString())), Genre.GenreType.fromName(it.name.toString()))
        },
        descriptions = listOfNotNull(fragment.description?.let { Title2(Title2.TitleType.MAIN, it) }),
        images = fragment.images.filterNotNull().map {
            // Each image gets exactly two accent colors, the light one as VIBRANT and the dark one
            // as DARK_VIBRANT, both given as HEX values; the image type is resolved from the
            // fragment's raw type value.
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
            Title2(Title2.TitleType.SHORT, fragment.description),
            Title2(Title2.TitleType.TAGLINE_MESSAGE, fragment.tagline)
        ),
        duration = TimeUnit.SECONDS.toMillis(fragment.video?.duration?.toLong() ?: 0),
        licenseTypes = fragment.licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
        markings = fragment.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
        ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
        video = fragment.video?.let { toVideo(it) },
        isBookmarked = fragment.isBookmarked,
        tracking = fragment.tracking?.let { toTrackingInfo(it) },
        path = fragment.path,
        languages = fragment.languages.filterNotNull().filter { !it.name.isNullOrEmpty() }.map { it.name ?: String.empty() },
        productPlacement = fragment.productPlacement,
        keywords = fragment.keywords.filterNotNull()
    )
}

/*
 * Converts a resume-movie GraphQL fragment into the app's Movie model. toResumeMovie is the entry
 * point: it builds brands, images, titles and genres inline, and hands nested parts to toVideo,
 * toTracking and AgeRatingMapper. Null elements in the fragment's lists are dropped before
 * mapping.
 */
package app.mapper

import app.model2.ProductTier
import app.model2.CreditsType
import app.model2.Genre
import app.model2.Marker
import app.model2.Movie
import app.model2.Tracking
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import java.util.concurrent.TimeUnit

object ResumeMovieCoverMapper {

    /**
     * Copies the four fields of the tracking fragment positionally into Tracking.
     */
    private fun toTracking(tracking: ResumeMovieCoverFragment.Tracking) = Tracking(
            tracking.trackingFragment.agofCode,
            tracking.trackingFragment.brand,
            tracking.trackingFragment.externalAssetId,
            tracking.trackingFragment.url
    )

    /**
     * Returns null when the fragment has no video. A null marker list stays null, and quality is
     * always left null. A marker's type is looked up by its raw value through
     * CreditsType.fromName, and a missing type stays null.
     */
    private fun toVideo(video: ResumeMovieCoverFragment.Video?): Video? =
            video?.let {
                Video(id = it.id,
                        duration = it.duration,
                        quality = null,
                        markers = it.markers?.filterNotNull()?.map {
                                    Marker(
                                            it.source,
                                            it.start,
                                            it.end,
                                            it.type?.let { CreditsType.fromName(it.rawValue) }
                                    )
                                }
                )
            }

    /**
     * Duration and resume position arrive in seconds and are stored in milliseconds, with 0 when
     * missing; for example 90 becomes 90000. Titles always holds three entries, even when
     * description is null. Descriptions gets the description only when it is present.
     */
    fun toResumeMovie(cover: ResumeMovieCoverFragment): Movie = Movie(
            id = cover.id,
            keywords = cover.keywords.filterNotNull(),
            availabilityEnds = cover.endsAt?.let { Date(it.toLong()) },
            brands = cover.brands.filterNotNull().map {
                // Each brand gets a single BRAND_LOGO image, and its channelId is set to its id.
                Brand(
                        id = it.id,
                        titles = listOf(Title2(Title2.TitleType.MAIN, it.title)),
                        images = listOf(Image(Image.ImageType.BRAND_LOGO, it.logo.url)),
                        channelId = it.id,
                        logoOpacityPercentage = it.logoOpacity
                )},
            images = cover.images.filterNotNull().map { Image(
                    type = Image.ImageType.fromRawValue(it.type.rawValue),
                    url = it.url,
                    accentsColors = listOf(
                            Image.AccentColor(listOf(Image.ColorValue(it.lightAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.VIBRANT),
                            Image.AccentColor(listOf(Image.ColorValue(it.darkAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.DARK_VIBRANT))
            )},
            titles = listOf(
                    Title2(Title2.TitleType.MAIN, cover.title),
                    Title2(Title2.TitleType.SHORT, cover.description),
                    Title2(Title2.TitleType.TAGLINE_MESSAGE, cover.tagline)
            ),
            descriptions = listOfNotNull(cover.description?.let { Title2(Title2.TitleType.MAIN, it) }),
            genres = cover.genres.filterNotNull().map {
                // The genre name's string form serves both as its GENRE title and as the key for
                // Genre.GenreType.fromName.
                Genre(listOf(Title2(Title2.TitleType.GENRE, it.name.toString())), Genre.GenreType.fromName(it.name.toString()))
            },
            duration = TimeUnit.SECONDS.toMillis(cover.video?.duration?.toLong() ?: 0L),
            ageRating = AgeRatingMapper.toAgeRating(cover.ageRating?.ageRatingFragment),
            resumePosition = TimeUnit.SECONDS.toMillis(cover.resumePosition?.position?.toLong() ?: 0L),
            tracking = cover.tracking?.let(::toTracking),
            video = toVideo(cover.video),
            markings = cover.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            licenseTypes = cover.licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
            productPlacement = cover.productPlacement
            )
}

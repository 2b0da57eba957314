/*
 * Converts one episode from the episode-list-for-season query into the Episode model. The full
 * model is built only when the response carries a video; otherwise the result holds just the id.
 * Brands, licenses, markers, tracking and images each pass through a small private converter. The
 * age rating is handed to AgeRatingMapper, and second-based values are turned into milliseconds.
 */
package app.mapper

import app.graphql.query.EpisodeListForSeasonQuery
import app.model2.CreditsType
import app.model2.Episode
import app.model2.License
import app.model2.Marker
import app.model2.ProductTier
import app.model2.Tracking
import app.model2.VodType
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import java.util.concurrent.TimeUnit

class MovieMapper : ResponseMapper<EpisodeListForSeasonQuery.Episode, Episode> {
    override fun mapResponse(response: EpisodeListForSeasonQuery.Episode): Episode =
            response.video?.run {
                Episode(
                        id = response.id,
                        titles = toMainTitles(response),
                        brands = response.brands.filterNotNull().map {
                            // The brand id serves as both the brand id and its channelId. The logo
                            // becomes a single BRAND_LOGO image without accent colours.
                            Brand(
                                    id = it.id,
                                    titles = listOf(Title2(TitleType.MAIN, it.title)),
                                    images = listOf(Image(ImageType.BRAND_LOGO, it.logo.url)),
                                    channelId = it.id,
                                    logoOpacityPercentage = it.logoOpacity
                            )
                        },
                        licenseTypes = response.licenseTypes.filterNotNull().map {
                            // Null license types are dropped before mapping, so the list has no
                            // null entries.
                            VodType.fromName(it.name)
                        },
                        images = response.images.filterNotNull().map(::toHeroImage),
                        seriesImages = response.series?.images?.filterNotNull()?.map(::toLogoImage),
                        airDate = response.airdate,
                        seriesTitle = response.series?.title,
                        video = toVideo(this),
                        resumePosition = TimeUnit.SECONDS.toMillis(response.resumePosition?.position?.toLong() ?: 0),
                        ageRating = AgeRatingMapper.toAgeRating(response.ageRating?.ageRatingFragment),
                        availabilityEnds = response.endsAt?.let { Date(it.toLong()) },
                        trackingGenres = response.genres.mapNotNull { it?.type },
                        tracking = response.tracking?.let(::toTracking),
                        markings = response.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
                        number = response.number,
                        duration = TimeUnit.SECONDS.toMillis(this.duration?.toLong() ?: 0L),
                        parentId = response.series?.id,
                        seasonId = response.season?.id,
                        seasonNumber = response.season?.number,
                        productPlacement = response.productPlacement,
                        preview = response.preview
                )
            } ?: Episode(id = response.id)

    private fun toMainTitles(movieResponse: EpisodeListForSeasonQuery.Episode) =
            listOf(Title2(TitleType.MAIN, movieResponse.title))

    /**
     * Only called with the video from mapResponse. Licenses and markers stay null when the source
     * lists are null, and null entries inside them are dropped.
     */
    private fun toVideo(video: EpisodeListForSeasonQuery.Video?) =
            video?.let {
                Video(
                        id = it.id,
                        duration = it.duration,
                        licenses = it.licenses?.filterNotNull()?.map(::toLicense),
                        markers = it.markers?.filterNotNull()?.map { marker ->
                            Marker(
                                    source = marker.source,
                                    start = marker.start,
                                    end = marker.end,
                                    type = marker.type?.let { type -> CreditsType.fromName(type.rawValue) }
                            )
                        }
                )
            }

    /**
     * Copies four fields from the shared tracking fragment. It is only invoked when the response
     * has tracking.
     */
    private fun toTracking(tracking: EpisodeListForSeasonQuery.Tracking) =
            Tracking(
                    agofCode = tracking.trackingFragment.agofCode,
                    externalAssetId = tracking.trackingFragment.externalAssetId,
                    brand = tracking.trackingFragment.brand,
                    url = tracking.trackingFragment.url
            )


    private fun toLicense(license: EpisodeListForSeasonQuery.License): License =
            License(
                    startDate = license.startDate,
                    endDate = license.endDate,
                    licenseType = VodType.fromName(license.type?.name)
            )

    /**
     * Series images get one VIBRANT accent colour read as hex. The fourth positional argument is
     * passed as null.
     */
    private fun toLogoImage(image: EpisodeListForSeasonQuery.AccentImage) =
            Image(
                    type = ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                    accentsColors = listOf(AccentColor(listOf(ColorValue(image.accentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT)),
                    null
            )

    /**
     * Same shape as toLogoImage, but for the episode's own images.
     */
    private fun toHeroImage(image: EpisodeListForSeasonQuery.Image2) =
            Image(
                    type = ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                    accentsColors = listOf(AccentColor(listOf(ColorValue(image.accentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT)),
                    null
            )
}

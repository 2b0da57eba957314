/*
 * Turns the series detail query's result into the app's Series model in one pass, field by field.
 * Schema enums are converted through their name or raw value, and plain strings are wrapped into
 * Title2 entries of a fixed type. A private helper builds the watch-next entry, making both the
 * WatchNextEpisode summary and the Episode inside it from the same asset, so their ids, duration
 * and season agree. The trailer and the age rating are handed to their own mappers.
 */
package app.mapper

import app.graphql.query.GetSeriesQuery
import app.model2.Episode
import app.model2.Genre
import app.model2.ProductTier
import app.model2.Season
import app.model2.Series
import app.model2.VodType
import app.teaser2.WatchNextEpisode
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.concurrent.TimeUnit

/**
 * Maps the series of the series detail query into the app's Series model. Null list entries are
 * dropped; the watch-next entry is kept only when its asset is an episode.
 */
object SeriesMapper {
    /**
     * Nullable lists are treated in two ways. Descriptions and markings stay null when the schema
     * sends null, while avod and svod seasons become empty lists through orEmpty, so only the
     * former let a caller tell "not sent" from "none".
     */
    fun toSeries(series: GetSeriesQuery.Series): Series =
        Series(
            id = series.id,
            titles = listOf(Title2(TitleType.MAIN, series.title)),
            descriptions = series.description?.let { listOf(Title2(TitleType.MAIN, it)) },
            markings = series.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            path = series.path,
            images = series.images.filterNotNull().map {
                // Each image gets exactly one accent color: the image's own value, read as hex and
                // marked vibrant. The image type is looked up from the schema's raw value.
                Image(
                    type = ImageType.fromRawValue(it.type.rawValue),
                    url = it.url,
                    accentsColors = listOf(AccentColor(listOf(ColorValue(it.accentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT))
                )
            },
            numberOfSeasons = series.numberOfSeasons,
            brands = series.brands.filterNotNull().map {
                // The brand's id is used both as its id and as its channel id, and its logo
                // becomes the brand's single BRAND_LOGO image.
                Brand(
                    id = it.id,
                    titles = listOf(Title2(TitleType.MAIN, it.title)),
                    images = listOf(Image(ImageType.BRAND_LOGO, it.logo.url)),
                    channelId = it.id,
                    path = it.path,
                    logoOpacityPercentage = it.logoOpacity
                )
            },
            languages = series.languages.mapNotNull { it?.name },
            productionCountries = series.productionCountries,
            productionYear = series.productionYear,
            productPlacement = series.productPlacement,
            watchNextEpisode = series.watchNext?.let(::toWatchNextEpisode),
            trailer = TrailerCoverMapper.map(series.trailer?.trailerFragment),
            seasons = series.seasons.filterNotNull().map { Season(id = it.id, number = it.number, numberOfEpisodes = it.numberOfEpisodes) },
            avodSeasons = series.avodSeasons.orEmpty().filterNotNull().map {
                // Seasons from avodSeasons carry their license types, unlike the plain seasons
                // list above, which leaves them out.
                Season(id = it.id, number = it.number, numberOfEpisodes = it.numberOfEpisodes, licenseTypes = it.licenseTypes.map { type -> VodType.fromName(type.name) })
            },
            svodSeasons = series.svodSeasons.orEmpty().filterNotNull().map {
                // Null license type entries are dropped here before each name is converted to a
                // VodType.
                Season(id = it.id, number = it.number, numberOfEpisodes = it.numberOfEpisodes, licenseTypes = it.licenseTypes.filterNotNull().map { type -> VodType.fromName(type.name) })
            },
            genres = series.genres.filterNotNull().map {
                // The genre's name becomes a GENRE-typed title, and its type is resolved from the
                // raw type string.
                Genre(listOf(Title2(TitleType.GENRE, it.name)), Genre.GenreType.fromName(it.type))
            },
            ageRating = AgeRatingMapper.toAgeRating(series.ageRating?.ageRatingFragment),
            copyrights = series.copyrights,
            licenseTypes = series.licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
            isBookmarked = series.isBookmarked
        )

    /**
     * Returns null when the watch-next asset is missing or is not an episode, which leaves the
     * series without a watch-next entry. Seconds become milliseconds: a video duration of 1500
     * seconds gives 1,500,000 ms, and a missing duration gives 0.
     */
    private fun toWatchNextEpisode(watchNext: GetSeriesQuery.WatchNext): WatchNextEpisode? =
        watchNext.asset?.onEpisode?.let { episode ->
            val duration = TimeUnit.SECONDS.toMillis(episode.video?.duration?.toLong() ?: 0)
            // The season is built once and reused, so the summary's season and the episode's
            // seasonId and seasonNumber come from the same object. Without a season, all three are
            // null.
            val season = episode.season?.let { Season(id = it.id, number = it.number, numberOfEpisodes = it.numberOfEpisodes) }
            // The episode's id serves both as the watch-next entry's id and as the nested
            // Episode's id. A missing resume position becomes 0 ms.
            WatchNextEpisode(
                id = episode.id,
                title = episode.title,
                duration = duration,
                label = watchNext.label,
                isSubscriptionRequired = watchNext.isSubscriptionRequired,
                isRegistrationRequired = watchNext.isRegistrationRequired,
                season = season,
                episode = Episode(
                    id = episode.id,
                    titles = listOf(Title2(TitleType.MAIN, episode.title)),
                    number = episode.number,
                    seasonId = season?.id,
                    seasonNumber = season?.number,
                    airDate = episode.airdate,
                    duration = duration,
                    resumePosition = TimeUnit.SECONDS.toMillis(episode.resumePosition?.position?.toLong() ?: 0),
                    markings = episode.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
                    licenseTypes = episode.licenseTypes.map { VodType.fromName(it.name) },
                    trackingGenres = episode.genres.mapNotNull { it.type },
                    productPlacement = episode.productPlacement
                )
            )
        }
}

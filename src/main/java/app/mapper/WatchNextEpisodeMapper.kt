/*
 * Maps a next-episode query result into a WatchNextEpisode, either directly through map or as an
 * RxJava transformer that applies map to each emitted item. map reads the asset as an episode,
 * converts times from seconds to milliseconds, and leaves season, video, license, marker and
 * tracking conversion to private helpers. The nested Episode is built only when the episode has a
 * video.
 */
package app.mapper

import app.graphql.query.GetNextEpisodeQuery
import app.model2.Episode
import app.model2.License
import app.model2.Marker
import app.model2.Season
import app.model2.Tracking
import app.model2.VodType
import app.model2.CreditsType
import app.model2.ProductTier
import app.teaser2.WatchNextEpisode
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.Title2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

object WatchNextEpisodeMapper : ObservableTransformer<GetNextEpisodeQuery.WatchNext, WatchNextEpisode> {

    override fun apply(upstream: Observable<GetNextEpisodeQuery.WatchNext>): ObservableSource<WatchNextEpisode> =
            upstream.map(::map)

    fun map(episodeResponse: GetNextEpisodeQuery.WatchNext): WatchNextEpisode {
        val watchNextEpisode = episodeResponse.asset?.onEpisode as GetNextEpisodeQuery.OnEpisode
        return WatchNextEpisode(
                id = watchNextEpisode.id,
                title = watchNextEpisode.title,
                duration = TimeUnit.SECONDS.toMillis(watchNextEpisode.video?.duration?.toLong()
                        ?: 0),
                label = episodeResponse.label,
                isSubscriptionRequired = episodeResponse.isSubscriptionRequired,
                isRegistrationRequired = episodeResponse.isRegistrationRequired,
                season = mapSeason(watchNextEpisode.season),
                episode = toWatchNextEpisode(watchNextEpisode)
        )
    }

    /**
     * The license type is converted through its enum name, and a missing type passes a null name
     * to VodType.fromName.
     */
    private fun mapLicense(license: GetNextEpisodeQuery.License) = License(
            startDate = license.startDate,
            endDate = license.endDate,
            licenseType = VodType.fromName(license.type?.name)
    )

    /**
     * A missing season yields null rather than an empty Season.
     */
    private fun mapSeason(season: GetNextEpisodeQuery.Season?): Season? = season?.let {
        Season(
                id = it.id,
                number = it.number,
                numberOfEpisodes = it.numberOfEpisodes
        )
    }

    /**
     * Copies the four tracking fields straight from the tracking fragment.
     */
    private fun mapTracking(tracking: GetNextEpisodeQuery.Tracking): Tracking? =
            tracking.trackingFragment.let {
                Tracking(
                        agofCode = it.agofCode,
                        externalAssetId = it.externalAssetId,
                        url = it.url,
                        brand = it.brand
                )
            }

    /**
     * Null entries in the license and marker lists are dropped, while a null list stays null. The
     * video duration is passed through unconverted here, unlike the millisecond durations set
     * elsewhere in this mapper.
     */
    private fun mapVideo(video: GetNextEpisodeQuery.Video?): Video? = video?.let {
        Video(
                id = it.id,
                duration = it.duration,
                licenses = it.licenses?.filterNotNull()?.map(::mapLicense),
                markers = it.markers?.filterNotNull()?.map {
                    Marker(
                            type = it.type?.let { CreditsType.fromName(it.rawValue) },
                            start = it.start,
                            end = it.end,
                            source = it.source
                    )
                }
        )
    }

    /**
     * Returns null when there is no episode or the episode has no video, so a WatchNextEpisode can
     * still carry a season with a null episode. The resume position and duration are converted
     * from seconds to milliseconds with a default of 0; for example a position of 90 becomes
     * 90,000. Genres without a type are dropped, and the series supplies the parent id, title,
     * tagline and age rating.
     */
    private fun toWatchNextEpisode(nextEpisode: GetNextEpisodeQuery.OnEpisode?): Episode? =
            nextEpisode?.let { episode ->
                episode.video?.let { video ->
                    Episode(id = episode.id,
                            titles = listOf(Title2(Title2.TitleType.MAIN, episode.title)),
                            video = mapVideo(video),
                            number = episode.number,
                            markings = episode.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
                            resumePosition = TimeUnit.SECONDS.toMillis(episode.resumePosition?.position?.toLong()
                                    ?: 0),
                            seasonNumber = episode.season?.number,
                            trackingGenres = episode.genres.filterNotNull().mapNotNull { it.type },
                            tracking = nextEpisode.tracking?.let { mapTracking(it) },
                            ageRating = AgeRatingMapper.toAgeRating(nextEpisode.series?.ageRating?.ageRatingFragment),
                            licenseTypes = episode.licenseTypes.filterNotNull().map { VodType.fromName(it.name) },
                            parentId = nextEpisode.series?.id,
                            duration = TimeUnit.SECONDS.toMillis(video.duration?.toLong() ?: 0),
                            seriesTitle = nextEpisode.series?.title,
                            tagline = nextEpisode.series?.tagline,
                            seasonId = nextEpisode.season?.id,
                            productPlacement = episode.productPlacement
                    )
                }
            }

}

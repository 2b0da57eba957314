/*
 * Builds a PlaybackItem by zipping a primary video source with five secondary lookups: advertising
 * id, next episode-like asset, highlights or parent match, post-roll recommendations and
 * watch-next events. Each secondary source is picked from whether the VasId is VOD or ODC and from
 * the content type, and falls back to an empty Observable or an empty list otherwise. Empty or
 * failing secondary sources are turned into EmptyMedia or empty lists by onErrorReturn and then
 * into null in the result. The metadata source has no fallback, so its error fails the whole
 * Single.
 */
package app.player2

import app.advertising3.AdvertisingId
import app.advertising3.AdvertisingIdSource
import app.catalog.AssetRepository2
import app.catalog.CompilationRepository
import app.catalog.EpgRepository
import app.catalog.RecommendationCatalog
import app.catalog.SeriesRepository
import app.model2.EmptyMedia
import app.model2.ExtraType
import app.model2.Media
import app.teaser2.BrandData
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.JalveRixMetadata
import app.teaser2.isSportsMatchOrTrailer
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.ChannelId
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class ContentMetadataLoader(
    private val metadataVodProvider: ContentRepository,
    private val advertisingIdClient: AdvertisingIdSource,
    private val seriesRepository: SeriesRepository,
    private val compilationRepository: CompilationRepository,
    private val sportsMatchRepository: AssetRepository2,
    private val postRollRecommendationRepository: RecommendationCatalog,
    private val epgEventsRepository: EpgRepository,
) {

    /**
     * UNCHECKED_CAST is suppressed for the two Observable<Media> casts in the highlights branch.
     */
    @Suppress("LongParameterList", "UNCHECKED_CAST")
    fun loadContentDetails(
        vasId: VasId,
        brandData: BrandData?,
        contentType: VideoKind?,
        assetId: String?,
        trackingAssetId: String?,
        ageRating: AgeRating?,
        parentAssetId: String?,
        parentTitle: String?,
        playlistItemType: ExtraType?,
        shouldFetchOdcWatchNext: Boolean?,
    ): Single<PlaybackItem> {
        // Gives a repository fetch for VOD/ODC ids and a locally built live Video for any other
        // id.
        val metadataSource = sourceVideo(vasId, brandData, assetId, trackingAssetId, ageRating,
                                         contentType, parentAssetId, parentTitle, playlistItemType)

        // fromCallable defers the blocking lookup until the zip subscribes, so nothing runs when
        // the Single is only built.
        val adIdSource = Single.fromCallable { fetchAdvertisingId() }

        val isEpisodeContent = isEpisodeContent(vasId, contentType)
        val episodeSource = if (isEpisodeContent) {
            // Falls back to the VasId value when no assetId was passed.
            val assetToRequest = assetId ?: vasId.value
            when (contentType) {
                VideoKind.EPISODE -> seriesRepository.getEpisode(assetToRequest)
                VideoKind.COMPILATION_ITEM -> compilationRepository.getCompilationItem(assetToRequest)
                VideoKind.PLAYLIST_ITEM -> parentAssetId?.let {
                    // A null from getPlaylistItem and a missing parentAssetId both end as an empty
                    // stream, which later becomes EmptyMedia.
                    sportsMatchRepository.getPlaylistItem(it, assetToRequest) ?: Observable.empty()
                } ?: Observable.empty()
                else -> Observable.empty()
            }
        } else {
            Observable.empty()
        }

        val isPostRollSupported = isPostRollSupported(vasId, contentType)
        val highlightsSource = if (isPostRollSupported) {
            val assetToRequest = assetId ?: vasId.value
            when (contentType) {
                VideoKind.SPORTS_MATCH -> sportsMatchRepository.fetchSportsMatchHighlights(assetToRequest) as Observable<Media>
                // For extras, the parent match itself is loaded into the highlights slot, keyed by
                // parentAssetId rather than the extra's own id.
                VideoKind.EXTRA_ITEM -> parentAssetId?.let { sportsMatchRepository.fetchSportsMatch(it) as Observable<Media> } ?: Observable.empty()
                else -> Observable.empty()
            }
        } else {
            Observable.empty()
        }

        // Recommendations are keyed by the parent when there is one: parentAssetId "p" with
        // assetId "a" requests "p", and with both null the list is empty.
        val assetToRequest = parentAssetId ?: assetId
        val postRollRecommendationsSource: Observable<List<Ad<AdDescriptor>>> =
            if (vasId.isVod()) {
                when (contentType) {
                    VideoKind.PLAYLIST_ITEM -> Observable.just(emptyList<Ad<AdDescriptor>>())
                    else -> assetToRequest?.let {
                        postRollRecommendationRepository.getPostRollRecommendations(it)
                    } ?: Observable.just(emptyList<Ad<AdDescriptor>>())
                }
            } else {
                Observable.just(emptyList<Ad<AdDescriptor>>())
            }

        // If brandData or its channelId is null, Kotlin's nullable toString yields the text
        // "null", and that text is passed as the channel argument.
        val tealiumEventName = brandData?.channelId.toString()

        val shouldFetchWatchNext = shouldFetchWatchNext(vasId, contentType, shouldFetchOdcWatchNext)

        val watchNextSource = if (shouldFetchWatchNext) {
            // EPG events are requested only when brandData carries an endDate, which is used as
            // the timestamp; otherwise the list is empty.
            brandData?.endDate?.let {
                epgEventsRepository.getEpgEvents(tealiumEventName, timestamp = it)
                    .K() ?: Observable.just(emptyList())
            } ?: Observable.just(emptyList())
        } else {
            // When no fetch is due, the watch-next list comes straight from brandData.
            Observable.just(brandData?.odcWatchNextList ?: emptyList())
        }

        // Single.fromObservable errors on an empty source, so onErrorReturn is what turns "no
        // episode" or "no highlights" into EmptyMedia rather than failing the zip.
        return Single.zip(metadataSource,
            adIdSource,
            Single.fromObservable(episodeSource)
                .onErrorReturn { EmptyMedia() },
            Single.fromObservable(watchNextSource).onErrorReturn { emptyList() },
            Single.fromObservable(highlightsSource)
                .onErrorReturn { EmptyMedia() },
            Single.fromObservable(postRollRecommendationsSource).onErrorReturn { emptyList() }
        ) { video, advertisingId, nextAsset, watchNextAsset, highlights, postRollRecommendations ->

            val videoWithLogo = video.copy(brandLogoUrl = brandData?.logo)

            // EmptyMedia and empty lists become null here. For example, a VOD movie has an empty
            // episode source, which becomes EmptyMedia and so a null next asset.
            PlaybackItem(videoWithLogo,
                advertisingId.getOrNull(),
                nextAsset.takeUnless { it is EmptyMedia },
                postRollRecommendations,
                watchNextAsset.takeIf { it.isNotEmpty() },
                highlights.takeUnless { it is EmptyMedia }
            )
        }
    }

    /**
     * Runs the suspending advertising id lookup blocking, so its result can be used in a reactive stream.
     */
    private fun fetchAdvertisingId(): Result<AdvertisingId> {
        // Blocks the subscribing thread until the suspending call returns. Its failure stays
        // inside the Result and surfaces as a null id through getOrNull.
        return runBlocking {
            advertisingIdClient.fetchAdvertisingId()
        }
    }

    @Suppress("LongParameterList")
    private fun sourceVideo(
        vasId: VasId,
        brandData: BrandData?,
        assetId: String?,
        trackingAssetId: String?,
        ageRating: AgeRating?,
        contentType: VideoKind?,
        parentAssetId: String?,
        parentTitle: String?,
        playlistItemType: ExtraType?
    ) = if (vasId.isVodOrOdc()) {
        metadataVodProvider.fetchContent(vasId,
                                 assetId,
                                 trackingAssetId,
                                 ageRating,
                                 contentType,
                                 parentAssetId,
                                 parentTitle,
                                 playlistItemType)
    } else {
        // Builds a live Video locally, without a network call. Missing brand fields fall back to
        // null or empty values.
        Single.just(
            Video(
                id = vasId,
                subtype = "Live",
                channelId = ChannelId(brandData?.channelId ?: ""),
                brand = brandData?.brandTitle,
                brandLogoUrl = brandData?.logo,
                tracking = JalveRixMetadata.createLivestream(
                    streamId = vasId.value,
                    brandName = brandData?.brandTitle ?: "",
                    isTextual = true,
                    liveAgofCode = brandData?.liveAgofCode,
                    startOfProgramme = true,
                    televisionProgram = brandData?.mainTitle,
                )
            )
        )
    }

    /**
     * The highlights branch handles only SPORTS_MATCH and EXTRA_ITEM, so any other type passing
     * this check still yields an empty stream.
     */
    private fun isPostRollSupported(vasId: VasId, contentType: VideoKind?) = vasId.isVod() && contentType.isSportsMatchOrTrailer()

    private fun isEpisodeContent(vasId: VasId, contentType: VideoKind?) = vasId.isVod() &&
            (contentType == VideoKind.EPISODE ||
                    contentType == VideoKind.COMPILATION_ITEM ||
                    contentType == VideoKind.PLAYLIST_ITEM)

    /**
     * Only an explicit true enables fetching, so a null flag counts as false. For example, an ODC
     * MOVIE with a null flag uses brandData.odcWatchNextList.
     */
    private fun shouldFetchWatchNext(vasId: VasId, contentType: VideoKind?, shouldFetchOdcWatchNext: Boolean?) = vasId.isOdc() && (
            contentType == VideoKind.EPISODE ||
                    contentType == VideoKind.COMPILATION_ITEM ||
                    contentType == VideoKind.PLAYLIST_ITEM ||
                    contentType == VideoKind.SPORTS_MATCH ||
                    contentType == VideoKind.MOVIE ||
                    contentType == VideoKind.EXTRA_ITEM
            ) && shouldFetchOdcWatchNext == true
}

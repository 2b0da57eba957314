/*
 * Turns a VOD asset id and its content kind into a player Video: it picks a catalog repository,
 * fetches the asset, and maps it into a Video with a tracking block. fetchContent checks its
 * inputs and dispatches on VideoKind. Each fetch method maps its repository's Observable through a
 * matching build method, and the result is converted to a Single only at the end. Playlist items
 * are dispatched a second time on ExtraType. Extras are reshaped into Episode objects so they
 * reuse the episode mapping. No state is kept apart from the four injected repositories.
 */
package app.player

import app.catalog.AssetRepository2
import app.catalog.CompilationRepository
import app.catalog.MovieExtrasRepository
import app.catalog.SeriesRepository
import app.cover.holder.getBrandLogo
import app.model2.ClipInfo
import app.model2.CompilationItem
import app.model2.Episode
import app.model2.ExtraType
import app.model2.Movie
import app.model2.PlaylistItem
import app.model2.SportsMatch
import app.movie.getBrandLogo
import app.player2.ContentRepository
import app.teaser2.MetadataImage
import app.teaser2.TvShowId
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.JalveRixMetadata
import coverimages.CoverImageProfile
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2.TitleType.MAIN
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.getFirstBrand
import de.renmezo.pluggable.core.apollo.getMainTitle
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Implements ContentRepository for on-demand content. sportsMatchRepository serves two kinds of
 * request: sports matches and playlist extras.
 */
internal class VodMetadataFetcher(
    private val seriesRepository: SeriesRepository,
    private val compilationRepository: CompilationRepository,
    private val moviesRepository: MovieExtrasRepository,
    private val sportsMatchRepository: AssetRepository2
) : ContentRepository {

    /**
     * Every kind needs assetId and contentType. trackingAssetId and ageRating are read only for
     * EXTRA_ITEM, and parentAssetId, parentTitle and playlistItemType only for PLAYLIST_ITEM;
     * other kinds ignore them.
     */
    override fun fetchContent(
        vasId: VasId,
        assetId: String?,
        trackingAssetId: String?,
        ageRating: AgeRating?,
        contentType: VideoKind?,
        parentAssetId: String?,
        parentTitle: String?,
        playlistItemType: ExtraType?
    ): Single<Video> {
        // A missing id or kind becomes an error inside the returned Single rather than a thrown
        // exception, so callers receive it through their error handler.
        if (assetId == null || contentType == null) {
            return Single.error(
                IllegalArgumentException(
                    "Cannot fetch Vod metadata for assetId: $assetId, contentType: $contentType"
                )
            )
        }
        // Every branch yields an Observable<Video>, which is why the error cases use
        // Observable.error instead of Single.error. Single.fromObservable then requires exactly
        // one emission: an empty source fails with NoSuchElementException and a second item fails
        // with IllegalArgumentException.
        return when {
            contentType == VideoKind.EPISODE -> fetchEpisode(vasId, assetId)
            contentType == VideoKind.COMPILATION_ITEM -> fetchCompilationItem(vasId, assetId)
            contentType == VideoKind.MOVIE -> fetchMovie(vasId, assetId)
            // Extras carry their own tracking id and age rating, which fetchExtra writes over the
            // fetched values.
            contentType == VideoKind.EXTRA_ITEM -> fetchExtra(
                vasId,
                assetId,
                trackingAssetId,
                ageRating
            )
            contentType == VideoKind.SPORTS_MATCH -> fetchSportsMatch(vasId, assetId)
            // A playlist item cannot be routed without its ExtraType, so a null type ends in an
            // error rather than a guess.
            contentType == VideoKind.PLAYLIST_ITEM -> {
                if (playlistItemType != null) {
                    fetchPlaylistItem(vasId, assetId, parentAssetId, parentTitle, playlistItemType)
                } else {
                    Observable.error<Video>(
                        IllegalArgumentException(
                            "No playlist item type provided for assetId = " + assetId
                        )
                    )
                }
            }

            else -> Observable.error<Video>(IllegalArgumentException("Not a VOD type"))
        }.let { Single.fromObservable(it) }
    }

    /**
     * The when is an expression with no else branch, so every ExtraType value must be listed here.
     * Adding an enum constant will not compile until it is handled.
     */
    private fun fetchPlaylistItem(
        vasId: VasId,
        assetId: String,
        parentAssetId: String?,
        parentTitle: String?,
        playlistItemType: ExtraType
    ): Observable<Video> =
        when (playlistItemType) {
            // Trailers, highlights and clips share one mapping, which adds the parent show's id
            // and title to the built Video.
            ExtraType.EXTRA_TYPE_TRAILER, ExtraType.EXTRA_TYPE_HIGHLIGHTS, ExtraType.EXTRA_TYPE_CLIP -> {
                fetchPlaylistExtra(vasId, assetId, parentAssetId, parentTitle)
            }
            // A compilation entry in a playlist takes the same path as a direct COMPILATION_ITEM
            // request, so it ignores the parent id and title.
            ExtraType.COMPILATION_ITEM_TYPE -> {
                fetchCompilationItem(vasId, assetId)
            }
            // OTHER is rejected, with the constant's name included in the message.
            ExtraType.OTHER -> {
                Observable.error(
                    IllegalArgumentException(
                        "Unknown Playlist item type! Type was :" + playlistItemType.name
                    )
                )
            }
        }

    // Playlist extras take the id and title of the show they belong to.
    private fun fetchPlaylistExtra(
        vasId: VasId,
        assetId: String,
        parentAssetId: String?,
        parentTitle: String?
    ): Observable<Video> =
        sportsMatchRepository.fetchAsset(assetId).map { playlistExtra ->
            buildPlaylistItem(
                vasId,
                playlistExtra
            ).copy(
                tvShowId = parentAssetId?.let { TvShowId(it) },
                tvShowTitle = parentTitle
            )
        }

    /**
     * Looks up the match by asset id and maps the single result with buildSportsMatch.
     */
    private fun fetchSportsMatch(vasId: VasId, assetId: String) =
        sportsMatchRepository.fetchSportsMatch(assetId).map {
            buildSportsMatch(vasId, it)
        }

    /**
     * The compilation repository result is mapped as is; the tracking fields come from the item
     * itself.
     */
    private fun fetchCompilationItem(vasId: VasId, assetId: String) =
        compilationRepository.fetchCompilationItem(assetId).map {
            buildCompilation(vasId, it)
        }

    /**
     * Episodes are fetched by details id, and their duration is used without conversion.
     */
    private fun fetchEpisode(vasId: VasId, assetId: String) =
        seriesRepository.getEpisodeDetails(assetId).map { buildEpisode(vasId, it) }

    /**
     * Movies come from the extras repository, and buildMovie maps them.
     */
    private fun fetchMovie(vasId: VasId, assetId: String) =
        moviesRepository.getMovieExtraContent(assetId).map {
            buildMovie(vasId, it)
        }

    /**
     * Extras are looked up through series info. The result may be an Episode or a ClipInfo, and
     * both end up as episode Videos. Any other type fails the stream, because RxJava map turns an
     * exception thrown in its lambda into onError.
     */
    private fun fetchExtra(
        vasId: VasId,
        assetId: String,
        trackingAssetId: String?,
        ageRating: AgeRating?
    ): Observable<Video> {
        return seriesRepository.getSeriesInfo(assetId).map { content ->
            when {
                // Here the fetched duration is read as seconds and scaled to milliseconds for
                // buildEpisode. For example, 90 becomes 90000, and buildEpisode's tracking turns
                // that back into a clipLength of 90. If duration is null, the details duration is
                // used, then 0. The passed ageRating replaces the fetched one even when it is
                // null.
                content is Episode -> buildEpisode(
                    vasId,
                    content.copy(
                        id = trackingAssetId ?: assetId,
                        ageRating = ageRating,
                        duration = TimeUnit.SECONDS.toMillis(
                            content.duration ?: content.details?.duration?.toLong() ?: 0L
                        )
                    )
                )
                // Unlike the Episode branch, a null ageRating argument falls back to the clip's
                // own rating. The resume position always starts at zero.
                content is ClipInfo -> {
                    // Clips are mapped onto an episode so they share the episode metadata.
                    val episodeCopy = Episode(
                        id = trackingAssetId ?: assetId,
                        titles = content.titles,
                        genres = content.genres,
                        resumePosition = 0L,
                        brands = content.brands,
                        images = content.images,
                        ageRating = ageRating ?: content.ageRating
                    )
                    buildEpisode(vasId, episodeCopy)
                }

                else -> throw IllegalArgumentException(
                    "Unsupported extra type for assetId = " + assetId
                )
            }
        }
    }

    /**
     * No tvShowId or tvShowTitle is set here; fetchPlaylistExtra adds them afterward with copy.
     * clipLength converts milliseconds to whole seconds and truncates, so 125999 gives 125. A
     * missing duration gives 0 in tracking but leaves the Video duration null.
     */
    private fun buildPlaylistItem(vasId: VasId, extra: PlaylistItem) =
        Video(
            id = vasId,
            title = extra.titles?.findTitleText(MAIN),
            duration = extra.details?.duration?.toLong(),
            brand = extra.brands?.firstOrNull()?.mainTitle,
            ageRating = extra.ageRating,
            metadataImages = extra.images?.map {
                // Images without a URL are kept rather than dropped. A null image list becomes an
                // empty list.
                MetadataImage(
                    it.type.toString(),
                    it.url ?: "",
                    null
                )
            } ?: emptyList(),
            tracking = JalveRixMetadata(
                resumePosition = 0L,
                isLivestream = false,
                isAutoplay = false,
                clipId = vasId.value,
                clipLength = TimeUnit.MILLISECONDS.toSeconds(
                    extra.details?.duration?.toLong() ?: 0L
                ).toInt(),
                videoType = extra.details?.type?.name,
                videoName = extra.getMainTitle(),
                proMamsContentId = extra.tracking?.externalAssetId,
                agofCode = extra.tracking?.agofCode,
                contentDomain = extra.tracking?.brand,
                assetId = extra.id,
                genres = extra.genres.genreNameList(),
                channelId = extra.brands?.getFirstBrand()?.streams?.firstOrNull()?.id
            )
        )

    /**
     * The competition supplies both the displayed show title and the tracking tvShowId. Genres for
     * display come from keywords, while tracking genres come from the genre list.
     */
    private fun buildSportsMatch(vasId: VasId, match: SportsMatch) =
        Video(
            id = vasId,
            title = match.titles?.findTitleText(MAIN),
            tvShowTitle = match.sportsCompetition?.title,
            brand = match.brands?.firstOrNull()?.mainTitle,
            brandLogoUrl = match.getBrandLogo(),
            genres = match.keywords ?: emptyList(),
            duration = match.duration,
            metadataImages = match.images?.map {
                // The images are mapped the same way as in the other builders. A missing duration
                // yields a clipLength of 0.
                MetadataImage(
                    it.type.toString(),
                    it.url ?: "",
                    null
                )
            } ?: emptyList(),
            tracking = JalveRixMetadata(
                isLivestream = false,
                isAutoplay = false,
                clipId = vasId.value,
                clipLength = TimeUnit.MILLISECONDS.toSeconds(match.duration ?: 0L).toInt(),
                tvShowId = match.sportsCompetition?.id,
                videoType = match.details?.type?.name,
                videoName = match.getMainTitle(),
                proMamsContentId = match.tracking?.externalAssetId,
                agofCode = match.tracking?.agofCode,
                contentDomain = match.tracking?.brand,
                resumePosition = match.resumePosition ?: 0,
                assetId = match.id,
                genres = match.genres.genreNameList(),
                channelId = match.brands?.getFirstBrand()?.streams?.firstOrNull()?.id
            )
        )


    /**
     * In tracking, tvShowId is set to the movie's own id, the same value as assetId. licenseTypes
     * come from the movie, and markers from its details.
     */
    private fun buildMovie(vasId: VasId, movie: Movie) =
        Video(
            id = vasId,
            title = movie.titles?.findTitleText(MAIN),
            genres = movie.genres.genreNameList(),
            channelId = movie.channelId,
            duration = movie.duration,
            brand = movie.brands?.firstOrNull()?.mainTitle,
            brandLogoUrl = movie.getBrandLogo(),
            productPlacement = movie.productPlacement,
            ageRating = movie.ageRating,
            markers = movie.details?.markers,
            metadataImages = movie.images?.map {
                // The images are mapped the same way as in the other builders. clipLength
                // truncates the millisecond duration, so 5400500 gives 5400.
                MetadataImage(
                    it.type.toString(),
                    it.url ?: "",
                    null
                )
            } ?: emptyList(),
            tracking = JalveRixMetadata(
                isLivestream = false,
                isAutoplay = false,
                clipId = vasId.value,
                clipLength = TimeUnit.MILLISECONDS.toSeconds(movie.duration ?: 0L).toInt(),
                tvShowId = movie.id,
                videoType = movie.details?.type?.name,
                videoName = movie.getMainTitle(),
                proMamsContentId = movie.tracking?.externalAssetId,
                agofCode = movie.tracking?.agofCode,
                contentDomain = movie.tracking?.brand,
                resumePosition = movie.resumePosition ?: 0,
                assetId = movie.id,
                genres = movie.genres.genreNameList(),
                channelId = movie.brands?.getFirstBrand()?.streams?.firstOrNull()?.id,
                licenseTypes = movie.licenseTypes
            )
        )

    /**
     * Both the displayed genres and the tracking genres fall back to the series genres when the
     * episode's list is null or empty. The show title prefers seriesTitle, then the series' main
     * title. The brand logo URL is built from the first brand's images with a fixed image profile
     * name. License types come from the series, not the episode.
     */
    private fun buildEpisode(
        vasId: VasId,
        episode: Episode
    ) =
        Video(
            id = vasId,
            title = episode.titles?.findTitleText(MAIN),
            tvShowTitle = episode.seriesTitle ?: episode.series?.titles?.findTitleText(MAIN),
            channelId = episode.channelId,
            genres = (if (episode.genres.isNullOrEmpty()) episode.series?.genres else episode.genres).genreNameList(),
            duration = episode.duration,
            brand = episode.brands?.firstOrNull()?.mainTitle,
            brandLogoUrl = CoverImageProfile.buildImageUrl(
                episode.brands?.firstOrNull()?.images,
                Image.ImageType.BRAND_LOGO,
                "nextgen-aosphone-artlogo-183x75"
            ),
            productPlacement = episode.productPlacement,
            ageRating = episode.ageRating,
            markers = episode.details?.markers,
            metadataImages = episode.images?.map {
                // The images are mapped the same way as in the other builders. Tracking tvShowId
                // is the series id, so it is null for episodes without a series, such as the ones
                // built from clips.
                MetadataImage(
                    it.type.toString(),
                    it.url ?: "",
                    null
                )
            } ?: emptyList(),
            tracking = JalveRixMetadata(
                isLivestream = false,
                isAutoplay = false,
                clipId = vasId.value,
                clipLength = TimeUnit.MILLISECONDS.toSeconds(episode.duration ?: 0L).toInt(),
                tvShowId = episode.series?.id,
                videoType = episode.details?.type?.name,
                videoName = episode.titles?.findTitleText(MAIN),
                assetId = episode.id,
                proMamsContentId = episode.tracking?.externalAssetId,
                agofCode = episode.tracking?.agofCode,
                // Falls back to the first brand title, then to the default brand name
                contentDomain = episode.tracking?.brand
                    ?: episode.brands?.firstOrNull()?.titles?.firstOrNull()?.text
                    ?: "Vidora",
                resumePosition = episode.resumePosition ?: 0,
                genres = (if (episode.genres.isNullOrEmpty()) episode.series?.genres else episode.genres).genreNameList(),
                channelId = episode.brands?.getFirstBrand()?.streams?.firstOrNull()?.id,
                licenseTypes = episode.series?.licenseTypes
            )
        )

    /**
     * Displayed genres use only the item's own genres. Tracking genres fall back to
     * compilationGenres when the item's own genres are null or empty. tvShowTitle comes from
     * compilationTitle, tvShowId from parentId, and no brand logo is set.
     */
    private fun buildCompilation(vasId: VasId, compilation: CompilationItem) =
        Video(
            id = vasId,
            title = compilation.getMainTitle(),
            tvShowTitle = compilation.compilationTitle,
            genres = compilation.genres.genreNameList(),
            duration = compilation.duration,
            brand = compilation.brands?.firstOrNull()?.mainTitle,
            metadataImages = compilation.images?.map { MetadataImage(it.type.toString(), it.url ?: "", null) }
                ?: emptyList(),
            tracking = JalveRixMetadata(
                isLivestream = false,
                isAutoplay = false,
                clipId = vasId.value,
                clipLength = TimeUnit.MILLISECONDS.toSeconds(compilation.duration ?: 0L).toInt(),
                tvShowId = compilation.parentId,
                videoType = compilation.details?.type?.name,
                videoName = compilation.getMainTitle(),
                proMamsContentId = compilation.tracking?.externalAssetId,
                agofCode = compilation.tracking?.agofCode,
                contentDomain = compilation.tracking?.brand,
                resumePosition = compilation.resumePosition ?: 0,
                licenseTypes = compilation.licenseTypes,
                assetId = compilation.id,
                genres = if (!compilation.genres.isNullOrEmpty()) compilation.genres.genreNameList() else compilation.compilationGenres.genreNameList(),
                channelId = compilation.brands?.getFirstBrand()?.streams?.firstOrNull()?.id

            )
        )

}

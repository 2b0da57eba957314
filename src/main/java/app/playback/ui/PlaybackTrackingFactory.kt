package app.playback.ui

import app.core2.empty
import app.model2.formatLicenseTypes
import app.teaser2.TvShowId
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.tracking.trackableCoverName
import app.tracking5.LaneTrackingData
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.GenresHelper
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.firstBrandTitle
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import java.util.concurrent.TimeUnit

/**
 * A helper class to create playback related tracking data.
 */
@Suppress("TooManyFunctions") // Relevant for implementation of ImageUrlResolver interface
class PlaybackTrackingFactory(
    private val imageUrlResolverScope: ImageUrlResolver
) : ImageUrlResolver by imageUrlResolverScope {

    /**
     * Create [MediaPlayerKey] from an parameters.
     *
     * @param watchCover The video which will be played back.
     * @param cover The clicked cover.
     * @param vibrantColor Used for the UI.
     * @param position The cover position inside the lane.
     * @param laneTrackingData the trackingData for the lane containing the clicked cover.
     * @param videoRequestedTrackingEvent the event to track the video requested tracking event.
     * @return A constructed [MediaPlayerKey].
     */
    @Suppress("LongMethod", "ComplexMethod", "ReturnCount")
    fun createMediaPlayerKey(
        watchCover: PlayableCover,
        cover: TrackableCover,
        vibrantColor: Int,
        position: Int,
        laneTrackingData: LaneTrackingData?,
        videoRequestedTrackingEvent: VodPlaybackRequestedEvent? = null
    ): MediaPlayerKey {
        // The video's genres fall back to the series genres only when this is null or empty.
        var genre = watchCover.genres
        // Only series covers use their own id; playlist items and highlight extras use the parent
        // asset id, and all other covers get an empty id.
        val seriesId = if (cover is SeriesCover) {
            cover.id
        } else if (cover is PlaylistItemCover) {
            cover.parentAssetId ?: empty()
        } else if (cover is HighlightsExtraCover) {
            cover.parentAssetId ?: empty()
        } else {
            empty()
        }
        // Product placement and age rating exist only on episode, movie, sports match and
        // highlight extra covers; other covers pass null.
        val productPlacement = if (cover is EpisodeCover) {
            cover.productPlacement
        } else if (cover is MovieCover) {
            cover.productPlacement
        } else if (cover is SportsMatchCover) {
            cover.productPlacement
        } else if (cover is HighlightsExtraCover) {
            cover.productPlacement
        } else {
            null
        }
        val ageRating = if (cover is EpisodeCover) {
            cover.ageRating
        } else if (cover is MovieCover) {
            cover.ageRating
        } else if (cover is SportsMatchCover) {
            cover.ageRating
        } else if (cover is HighlightsExtraCover) {
            cover.ageRating
        } else {
            null
        }
        // Markers are passed only for episodes and movies.
        val markers = if (cover is EpisodeCover) {
            cover.markers
        } else if (cover is MovieCover) {
            cover.markers
        } else {
            null
        }
        // Highlight extras show the competition title instead of the cover title.
        val series = if (cover is HighlightsExtraCover) cover.competitionTitle else cover.texts?.getTitleText()

        // For playlists the brand is taken from the played item
        val brand = (if (cover is PlaylistCover) watchCover.brands else cover.brands)?.firstOrNull()

        // Only playlist items carry an extra type.
        val extraType = if (watchCover is PlaylistItemCover) watchCover.playlistItemType else null

        val video = Video(
            id = watchCover.playableId?.let { VasId.ofVod(it) } ?: VasId.EMPTY,
            title = watchCover.texts?.getTitleText(),
            tvShowId = TvShowId(seriesId),
            brand = brand?.title,
            brandLogoUrl = brand?.images?.let { getBrandLogoImageUrl(it) },
            productPlacement = productPlacement,
            ageRating = ageRating,
            markers = markers,
            duration = watchCover.duration,
            // Falls back to the series genres when the watch cover has none
            genres = genre.takeIf { !it.isNullOrEmpty() }
                ?: (cover as? SeriesCover)?.genres?.takeIf { it.isNotEmpty() }
                ?: emptyList()
        )
        // Throws IllegalStateException through resolveItemType for playable cover types it does
        // not list. Without lane tracking data the lane name is "herolane", and with no resume
        // position playback starts at 0.
        return MediaPlayerKey(
            video = video,
            assetId = watchCover.id,
            assetContentType = resolveItemType(watchCover),
            position = watchCover.resumePosition?.positionMs ?: 0,
            vibrantColor = vibrantColor,
            seriesTitle = series,
            seasonNumber = findSeasonNumber(watchCover),
            episodeNumber = findEpisodeNumber(watchCover),
            artLogoUrl = cover.images?.let { getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
            chromecastBackgroundImage = cover.images?.let { getPrimaryImageUrl(it, CoverPlacement.HERO_LANE) },
            assetPosition = position,
            listName = laneTrackingData?.laneName ?: "herolane",
            listPosition = laneTrackingData?.displayPosition,
            listType = laneTrackingData?.laneType,
            videoRequestedTrackingEvent = videoRequestedTrackingEvent,
            parentAssetId = watchCover.parentAssetId,
            playlistItemType = extraType,
            licenseTypes = cover.licenseTypes
        )
    }

    /**
     * Create vod playback tracking event from various parameters.
     *
     * @param watchCover The video which will be played back.
     * @param cover The clicked cover.
     * @param laneTrackingData Tracking data for the lane
     * @param itemCount The number of items.
     * @param screenName The screen name.
     * @param laneFallbackName The lane name used when no lane tracking data provides one.
     * @return A constructed [VodPlaybackRequestedEvent].
     */
    @Suppress("LongParameterList")
    fun createVodPlaybackEvent(
        watchCover: PlayableCover,
        cover: TrackableCover,
        position: Int,
        laneTrackingData: LaneTrackingData?,
        itemCount: Int,
        screenName: String?,
        laneFallbackName: String = "-1" // NON-NLS
    ): VodPlaybackRequestedEvent {
        val trackableCoverTitle = watchCover.trackableCoverName() // NON-NLS
        // Resolved before the event is built so a missing or blank parent asset id falls back to
        // the clicked cover's id.
        val itemId = resolveParentId(watchCover, cover)
        val brand = cover.brands.firstBrandTitle()

        // For playlists the title is taken from the played item
        val texts = if (cover is PlaylistCover) watchCover.texts else cover.texts
        val trackingVideoTitle = texts?.getTitleText()

        // Truncates to whole seconds, e.g. 90500 ms gives 90; a missing duration gives 0.
        val audioLength = TimeUnit.MILLISECONDS.toSeconds(watchCover.duration ?: 0)

        // contentId is set only for the types listed in hasPlayableId, so trailers and highlight
        // extras are sent without it.
        return VodPlaybackRequestedEvent(
            assetType = trackableCoverTitle,
            assetId = itemId,
            brand = brand,
            assetTitle = trackingVideoTitle,
            railName = laneTrackingData?.laneName ?: laneFallbackName,
            railPosition = laneTrackingData?.displayPosition,
            railLayout = laneTrackingData?.laneType,
            playableId = if (watchCover.hasPlayableId) watchCover.playableId else null,
            durationSeconds = audioLength,
            railSize = itemCount,
            tilePosition = position,
            genres = GenresHelper.joinToStringForTracking(watchCover.genres),
            licenseTypes = cover.licenseTypes.formatLicenseTypes(),
            screenName = screenName
        )
    }

    /**
     * The first matching branch decides the kind, and highlight extras and trailers share
     * EXTRA_ITEM. Any other type throws IllegalStateException.
     */
    private fun resolveItemType(watchCover: PlayableCover): VideoKind = when (watchCover) {
        is EpisodeCover -> VideoKind.EPISODE
        is CompilationItemCover -> VideoKind.COMPILATION_ITEM
        is MovieCover -> VideoKind.MOVIE
        is SportsMatchCover -> VideoKind.SPORTS_MATCH
        is PlaylistItemCover -> VideoKind.PLAYLIST_ITEM
        is HighlightsExtraCover, is TrailerCover -> VideoKind.EXTRA_ITEM
        else -> error("Unknown watch cover: $watchCover") // NON-NLS
    }

    /**
     * A blank parent asset id is treated like a missing one.
     */
    private fun resolveParentId(watchCover: PlayableCover, cover: TrackableCover): String {
        return watchCover.parentAssetId?.takeIf { it.isNotBlank() } ?: cover.id
    }

    /**
     * Only episode covers have episode and season numbers; every other type yields null.
     */
    private fun findEpisodeNumber(watchNextCover: PlayableCover): Int? = when (watchNextCover) {
        is EpisodeCover -> watchNextCover.episodeNumber
        else -> null
    }

    private fun findSeasonNumber(watchNextCover: PlayableCover): Int? = when (watchNextCover) {
        is EpisodeCover -> watchNextCover.seasonNumber
        else -> null
    }

    /**
     * Quick helper to check if this watch cover type has a playable id (only added to tracking data for these).
     */
    private val PlayableCover.hasPlayableId: Boolean
        get() {
            // Trailer and highlight extra covers are left out, so their playable id never reaches
            // tracking data.
            return when (this) {
                is EpisodeCover,
                is MovieCover,
                is CompilationItemCover,
                is SportsMatchCover,
                is PlaylistItemCover -> true
                else -> false
            }
        }
}

/*
 * Turns a media object resolved from a deep link into navigation targets. createPlayerData picks a
 * detail screen for the media subtype, or the home screen when no parent id is available.
 * createPlaybackSession first calls createMediaPlayerKey, which gathers license types, duration,
 * asset ids, titles, an accent color, a cover image and a tracking event into one MediaPlayerKey.
 * It then shares that key between a joyn player direction and a media player direction. The start
 * position comes from the "t" or "resumeTime" query parameter, or else from the media's stored
 * resume position.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.net.Uri
import app.brand.findLowercaseMainTitle
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.tracking.mediaTypeName
import app.catalog2.VibrantColor
import coverimages.CoverImageProfile
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.apollo.joinGenres
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import device2.DevicePlatform
import app.model2.ClipInfo
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.ContentItem
import app.model2.Episode
import app.model2.VodType
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.PlaylistItem
import app.model2.Series
import app.model2.SportsMatch
import app.model2.formatLicenseTypes
import androidx.navigation.NavDirections
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * joynPlayerDataCreator is used only when building the joyn player direction, and platform only to
 * choose tablet or phone cover images for the chromecast background.
 */
class DeepLinkPlaybackCreator(
    private val joynPlayerDataCreator: MediaPlayerDataMapper,
    private val platform: DevicePlatform,
) {

    /**
     * Each branch forwards a different subset of the optional arguments. Series gets season and
     * extraParam but no subscription flags, Episode and Movie get the flags and player key, and
     * Compilation gets only the uri. An Episode or CompilationItem with a null parentId, and any
     * media not listed, go to the home screen.
     */
    fun createPlayerData(
        media: ClipInfo,
        uri: String,
        requiresSubscription: Boolean = false,
        requiresRegWallRegistration: Boolean = false,
        mediaPlayerKey: MediaPlayerKey? = null,
        extraParam: String? = null,
        ignoreUserState: Boolean = false,
        season: String? = null,
    ): NavDirections = when (media) {
        is Series -> DeeplinkDirections.formatSeriesDetailAction(
            cover = SeriesCover(media.id),
            uri = uri,
            seasonNumber = season,
            deeplinkAction = extraParam,
        )
        is Episode -> media.parentId?.let { seriesId ->
            DeeplinkDirections.formatSeriesDetailAction(
                cover = SeriesCover(seriesId),
                uri = uri,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
                ignoreUserState = ignoreUserState,
            )
        } ?: DeeplinkDirections.homeAction(uri = uri)

        is Movie -> DeeplinkDirections.movieDetailAction(
            cover = MovieCover(media.id),
            uri = uri,
            requiresSubscription = requiresSubscription,
            requiresRegWallRegistration = requiresRegWallRegistration,
            mediaPlayerKey = mediaPlayerKey,
        )
        is CompilationItem -> media.parentId?.let { compilationId ->
            DeeplinkDirections.compilationDetailAction(
                cover = CompilationCover(compilationId),
                uri = uri,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
            )
        } ?: DeeplinkDirections.homeAction(uri = uri)
        is Compilation -> DeeplinkDirections.compilationDetailAction(
            cover = CompilationCover(media.id),
            uri = uri,
        )
        is app.model2.WatchAssistantSelection -> DeeplinkDirections.watchAssistantSelectionAction(categoryId = media.id, url = uri)
        else -> DeeplinkDirections.homeAction(uri = uri)
    }

    fun createMediaPlayerKey(
        vodId: String,
        media: ClipInfo,
        uri: Uri?,
        parent: MediaExtra? = null,
    ): MediaPlayerKey {
        // These are declared without values, so every non-throwing branch below must assign all
        // three, or the code will not compile.
        val licenseTypes: List<VodType>?
        val duration: Long?
        val assetId: String?

        // extract stuff from the according MediaExtra type
        when (media) {
            is Movie -> {
                licenseTypes = media.licenseTypes
                duration = media.duration
                assetId = media.details?.id
            }
            is Episode -> {
                licenseTypes = media.licenseTypes
                duration = media.duration
                assetId = media.details?.id
            }
            is CompilationItem -> {
                licenseTypes = null
                duration = media.duration
                assetId = media.details?.id
            }
            is SportsMatch -> {
                licenseTypes = media.licenseTypes
                duration = media.duration
                assetId = media.details?.id
            }
            is PlaylistItem -> {
                licenseTypes = null
                // Playlist and content item durations are read as seconds and turned into
                // milliseconds to match the other branches: 90 becomes 90000.
                duration = media.video?.duration?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                assetId = media.video?.id
            }
            is ContentItem -> {
                licenseTypes = null
                duration = media.details?.duration?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                assetId = media.details?.id
            }
            else -> error("Unknown type of media")
        }
        // Playlist and content items take the main title of the passed parent and get null when no
        // parent is given. Movie and SportsMatch always get null.
        val seriesTitle = when (media) {
            is Episode -> media.seriesTitle
            is PlaylistItem -> parent?.titles?.findTitleText(Title2.TitleType.MAIN)
            is CompilationItem -> media.compilationTitle
            is ContentItem -> parent?.titles?.findTitleText(Title2.TitleType.MAIN)
            else -> null
        }

        val seasonNumber = (media as? Episode)?.seasonNumber
        val episodeNumber = (media as? Episode)?.number
        // Only a PlaylistItem with a parent takes its accent color from the parent. A ContentItem
        // uses its own images even when a parent is passed.
        val imageSize = if (media is PlaylistItem && parent != null) {
            getImageSize(parent)
        } else {
            getImageSize(media)
        }

        // Compilation items show the compilation's images rather than their own.
        val coverImages =
            if (media is CompilationItem) media.compilationImages else media.images
        val parentAssetId = when (media) {
            is Episode -> media.parentId
            is CompilationItem -> media.parentId
            is PlaylistItem -> media.parentAssetId
            is ContentItem -> media.parent?.id
            else -> null
        }
        // When this is non-null, getPlaybackType reports PLAYLIST_ITEM whatever the media subtype
        // is.
        val playlistItemType = (media as? PlaylistItem)?.playlistItemType

        val vertical = media.brands.findLowercaseMainTitle()
        val mediaType = media.mediaTypeName()
        val mainTitle = media.getMainTitle()
        val genres = media.genres.joinGenres()
        val licenseTypesString = licenseTypes.formatLicenseTypes()
        // The local duration is treated as milliseconds, so 90000 becomes 90 seconds, and a
        // missing duration becomes 0.
        val durationSec = TimeUnit.MILLISECONDS.toSeconds(duration ?: 0L)
        // The tracking event always reports position 0, even when playback will resume later. Its
        // assetId is the details id, while the key's assetId below is media.id.
        val startPageTrackingInfo = VodPlaybackRequestedEvent(
            mediaType = mediaType,
            mediaKey = media.id,
            vertical = vertical,
            mediaSeries = mainTitle,
            assetId = assetId,
            duration = durationSec,
            position = 0,
            genres = genres,
            licenseTypes = licenseTypesString,
        )

        return MediaPlayerKey(
            video = Video(VasId.ofVod(vodId)),
            assetId = media.id,
            assetContentType = getPlaybackType(media, playlistItemType != null),
            position = getResumePosition(uri, media),
            vibrantColor = imageSize,
            seriesTitle = seriesTitle,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            chromecastBackgroundImage = CoverImageProfile.DETAILS_PAGE_PROFILE.buildCoverImages(
                images = coverImages,
                isTablet = platform.isTablet,
            ).imageUrl,
            videoRequestedTrackingEvent = startPageTrackingInfo,
            parentAssetId = parentAssetId,
            playlistItemType = playlistItemType,
            licenseTypes = licenseTypes,
        )
    }

    /**
     * One key instance feeds both directions. The joyn direction receives a null uri string when
     * uri is null, and the media player direction receives an empty string instead.
     */
    fun createPlaybackSession(
        media: ClipInfo,
        vodId: String,
        uri: Uri?,
        parent: MediaExtra?,
    ): PlaybackNavRequest {
        val mediaPlayerKey = createMediaPlayerKey(vodId, media, uri, parent)
        return PlaybackNavRequest(
            mediaPlayerKey = mediaPlayerKey,
            joynPlayerDirection = DeeplinkDirections.joynPlayerAction(
                joynPlayerDataCreator.toJoynPlayerData(mediaPlayerKey),
                mediaPlayerKey,
                uri?.toString(),
            ),
            mediaPlayerDirection = DeeplinkDirections.mediaPlayerAction(
                mediaPlayerKey,
                uri?.toString().orEmpty(),
            ),
        )
    }

    /**
     * Returns null when the parameter is absent or not a valid Int. For example, "t=abc" and
     * "t=99999999999", which overflows Int, both raise NumberFormatException and yield null.
     */
    private fun Uri.parseIntQueryParam(parameter: String): Int? = try {
        getQueryParameter(parameter)?.let {
            Integer.parseInt(it)
        }
    } catch (exception: NumberFormatException) {
        null
    }

    /**
     * "t" takes precedence. If it is missing or unparseable, "resumeTime" is tried, and a null uri
     * gives 0. For example, "?t=120&resumeTime=30" gives 120, and "?t=x&resumeTime=30" gives 30.
     */
    private fun getResumeTime(uri: Uri?): Long = uri?.let {
        val timeUrlParameter = it.parseIntQueryParam("t")
            ?: it.parseIntQueryParam("resumeTime")
        timeUrlParameter?.toLong() ?: 0
    } ?: 0

    /**
     * A parsed time of 0 counts as "not given", so "?t=0" still falls back to the stored resume
     * position. Types without one, such as SportsMatch or PlaylistItem, start at 0.
     */
    private fun getResumePosition(uri: Uri?, media: ClipInfo): Long {
        val resumeTime = getResumeTime(uri)
        return if (resumeTime != 0L) {
            resumeTime
        } else {
            ((media as? Episode)?.resumePosition
                ?: (media as? Movie)?.resumePosition
                ?: (media as? CompilationItem)?.resumePosition)
                ?: 0
        }
    }

    /**
     * Reads the accent hex color from the asset's images and returns the int value of the parsed
     * VibrantColor. When images is null, null is passed to parseOrDefault, which decides the
     * result.
     */
    private fun getImageSize(asset: MediaExtra): Int =
        VibrantColor.parseOrDefault(asset.images?.findAccentHexColor()).value

    /**
     * The playlist flag is checked before the subtype. Any media type not listed maps to EPISODE.
     */
    private fun getPlaybackType(media: ClipInfo, playlistItem: Boolean): VideoKind = if (playlistItem) {
        VideoKind.PLAYLIST_ITEM
    } else {
        when (media) {
            is Episode -> VideoKind.EPISODE
            is Movie -> VideoKind.MOVIE
            is CompilationItem -> VideoKind.COMPILATION_ITEM
            is SportsMatch -> VideoKind.SPORTS_MATCH
            is PlaylistItem -> VideoKind.PLAYLIST_ITEM
            is ContentItem -> VideoKind.EXTRA_ITEM
            else -> VideoKind.EPISODE
        }
    }

    companion object
}

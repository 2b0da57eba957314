package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.net.Uri
import app.brand.findLowercaseMainTitle
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.tracking.VodEventMapper
import color.parseOrDefault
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
import interactivity.LicenseType
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.PlaylistItem
import app.model2.Series
import app.model2.SportsMatch
import interactivity.formatLicenseTypes
import navigation.NavDirections
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DeepLinkPlaybackCreator(
    private val joynPlayerDataCreator: MediaPlayerDataMapper,
    private val platform: DevicePlatform,
) {

    /**
     * Picks the detail screen to open for a deep link. Series and compilations ignore the
     * subscription, registration and player key arguments.
     */
    fun createPlayerData(
        media: ClipInfo,
        uri: String,
        requiresSubscription: Boolean = false,
        requiresRegWallRegistration: Boolean = false,
        mediaPlayerKey: MediaPlayerKey? = null,
        extraParam: String? = null,
        ignoreUserState: Boolean = false,
    ): NavDirections = when (media) {
        is Series -> DeeplinkDirections.Factory.formatSeriesDetailAction(
            seriesCover = SeriesCover(media.id),
            uri = uri,
            deeplink = extraParam,
        )
        is Episode -> media.parentId?.let { seriesId ->
            DeeplinkDirections.Factory.formatSeriesDetailAction(
                seriesCover = SeriesCover(seriesId),
                uri = uri,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
                ignoreUserState = ignoreUserState,
            )
        } ?: DeeplinkDirections.Factory.homeAction(uri = uri)

        is Movie -> DeeplinkDirections.Factory.movieDetailAction(
            movieCover = MovieCover(media.id),
            uri = uri,
            requiresSubscription = requiresSubscription,
            requiresRegWallRegistration = requiresRegWallRegistration,
            mediaPlayerKey = mediaPlayerKey,
        )
        is CompilationItem -> media.parentId?.let { compilationId ->
            DeeplinkDirections.Factory.compilationDetailAction(
                compilationCover = CompilationCover(compilationId),
                uri = uri,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
            )
        } ?: DeeplinkDirections.Factory.homeAction(uri = uri)
        is Compilation -> DeeplinkDirections.Factory.compilationDetailAction(
            compilationCover = CompilationCover(media.id),
            uri = uri,
        )
        else -> DeeplinkDirections.Factory.homeAction(uri = uri)
    }

    fun createMediaPlayerKey(
        vodId: String,
        media: ClipInfo,
        uri: Uri?,
        parent: MediaExtra? = null,
    ): MediaPlayerKey {
        // These are assigned once in each branch below. A new branch must set all three or the
        // code does not compile.
        val licenseTypes: List<LicenseType>?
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
                // Compilation items carry no license types of their own, so none are passed on.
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
                // PlaylistItem video duration is in seconds and is turned into milliseconds here,
                // so that durationSec below can treat every branch alike; 90 becomes 90000.
                duration = media.video?.duration?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                assetId = media.video?.id
            }
            is ContentItem -> {
                licenseTypes = null
                // ContentItem details hold seconds as well; 45 becomes 45000 ms.
                duration = media.details?.duration?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                assetId = media.details?.id
            }
            else -> error("Unknown type of media")
        }
        val seriesTitle = when (media) {
            is Episode -> media.seriesTitle
            is PlaylistItem -> parent?.titles?.findTitleText(Title2.Type.MAIN)
            is CompilationItem -> media.compilationTitle
            is ContentItem -> parent?.titles?.findTitleText(Title2.Type.MAIN)
            else -> null
        }

        val seasonNumber = (media as? Episode)?.seasonNumber
        val episodeNumber = (media as? Episode)?.number
        // A playlist item with a parent takes the accent colour from the parent's images instead
        // of its own.
        val imageSize = if (media is PlaylistItem && parent != null) {
            getImageSize(parent)
        } else {
            getImageSize(media)
        }

        // Compilation items show the compilation's cover, not their own images.
        val coverImages =
            if (media is CompilationItem) media.compilationImages else media.images
        val parentAssetId = when (media) {
            is Episode -> media.parentId
            is CompilationItem -> media.parentId
            is PlaylistItem -> media.parentAssetId
            is ContentItem -> media.parent?.id
            else -> null
        }
        val playlistItemType = (media as? PlaylistItem)?.playlistItemType

        val vertical = findLowercaseMainTitle(media.brands)
        val mediaType = VodEventMapper.mediaTypeName(media)
        val mainTitle = getMainTitle(media)
        val genres = media.genres.joinGenres()
        val licenseTypesString = licenseTypes.formatLicenseTypes()
        // A missing duration is reported as 0 seconds. Otherwise 90000 ms gives 90.
        val durationSec = TimeUnit.MILLISECONDS.toSeconds(duration ?: 0L)
        // The tracking event always starts at position 0, whatever resume time is used for
        // playback.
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
            id = Video(VasId.parse(vodId)),
            mediaKey = media.id,
            videoKind = getPlaybackType(media, playlistItemType != null),
            resumeTime = getResumePosition(uri, media),
            imageColor = imageSize,
            seriesTitle = seriesTitle,
            season = seasonNumber,
            episode = episodeNumber,
            coverImageUrl = CoverImageProfile.DETAILS_PAGE_PROFILE.buildCoverImages(
                coverImages = coverImages,
                isTablet = platform.isTablet,
            ).url(),
            startPageTrackingInfo = startPageTrackingInfo,
            parentAssetId = parentAssetId,
            playlistItemType = playlistItemType,
            licenseTypes = licenseTypes,
        )
    }

    /**
     * Builds one key and shares it between the player action and the media player action, so both
     * describe the same playback.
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
            joynPlayerAction = DeeplinkDirections.Factory.joynPlayerAction(
                joynPlayerDataCreator.toJoynPlayerData(mediaPlayerKey),
                mediaPlayerKey,
                uri.toString(),
            ),
            mediaPlayerAction = DeeplinkDirections.Factory.mediaPlayerAction(
                mediaPlayerKey,
                uri.toString(),
            ),
        )
    }

    /**
     * Text that is not a number or does not fit an Int gives null instead of throwing.
     */
    private fun Uri.parseIntQueryParam(parameter: String): Int? = try {
        getQueryParameter(parameter)?.let {
            Integer.parseInt(it)
        }
    } catch (exception: NumberFormatException) {
        null
    }

    private fun getResumeTime(uri: Uri?): Long = uri?.let {
        // "t" is read before "resumeTime". A non-numeric "t" yields null, so "resumeTime" is tried
        // next.
        val timeUrlParameter = it.parseIntQueryParam("t")
            ?: it.parseIntQueryParam("resumeTime")
        timeUrlParameter?.toLong() ?: 0
    } ?: 0

    private fun getResumePosition(uri: Uri?, media: ClipInfo): Long {
        val resumeTime = getResumeTime(uri)
        // A resume time from the link wins over the stored position. Zero counts as absent, so
        // "t=0" still falls back to the stored position.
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
     * Images without an accent colour still yield the value from parseOrDefault.
     */
    private fun getImageSize(asset: MediaExtra): Int =
        asset.images?.findAccentHexColor()
            .parseOrDefault()

    /**
     * The playlist flag overrides the media type. Any type not listed plays as an episode.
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

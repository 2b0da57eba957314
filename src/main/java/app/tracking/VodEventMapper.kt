/*
 * Turns content models, covers and video kinds into the lowercase type strings used in tracking,
 * and builds VOD playback-requested events from ClipInfo. The small mappers fall back to "-1" for
 * unlisted cases, except extraTypeName, which falls back to "extra". buildWatchNextEvent reuses
 * buildPlaybackRequestedEvent and alters its result through copy.
 */
package app.tracking

import app.core2.empty
import app.teaser2.VideoKind
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.getFirstBrand
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.apollo.joinGenresOrEmpty
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.model2.ClipInfo
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.Episode
import app.model2.ExtraType
import app.model2.LiveBroadcast
import app.model2.MediaWithParent
import app.model2.Movie
import app.model2.PlaylistItem
import app.model2.Season
import app.model2.Series
import app.model2.SportsMatch
import app.model2.formatLicenseTypes
import playlisttype.typeLabel
import java.util.concurrent.TimeUnit

/**
 * EPISODE and SERIES both map to "series", and TEASER and TRAILER both map to "trailer"; any other
 * value gives "-1".
 */
fun ContentType.contentTypeName() = when(this) {
    ContentType.PLAYLIST_ITEM -> "extra"
    ContentType.CHANNEL -> "channel"
    ContentType.GENRE -> "genreItem"
    ContentType.TEASER, ContentType.TRAILER -> "trailer"
    ContentType.COMPILATION -> "compilation"
    ContentType.MOVIE -> "movie"
    ContentType.EPISODE, ContentType.SERIES -> "series"
    ContentType.LIVE -> "livestream"
    ContentType.SPORTS_MATCH -> "sportscompetition"
    ContentType.HIGHLIGHTS_EXTRA -> "highlight"
    ContentType.CLIP -> "clip"
    else -> "-1"
}

/**
 * A PlaylistItemCover takes its label from typeLabel(). An EpisodeCover flagged isTrailer reports
 * "trailer" whatever its contentType. Otherwise a null contentType falls back to empty() rather
 * than "-1".
 */
fun TrackableCover.trackableCoverName(): String {
    return if (this is PlaylistItemCover) typeLabel() else {
        if (this is EpisodeCover) {
            if (isTrailer) "trailer"
            else contentType?.contentTypeName() ?: empty()
        } else {
            contentType?.contentTypeName() ?: empty()
        }
    }
}

/**
 * Branches are tested in order; Series, Season and Episode all report "series", and PlaylistItem
 * delegates to its playlistItemType's extraTypeName.
 */
fun ClipInfo.mediaTypeName(): String = when (this) {
    is Series -> "series"
    is Season -> "series"
    is Episode -> "series"
    is Movie -> "movie"
    is Compilation -> "compilation"
    is CompilationItem -> "compilation"
    is LiveBroadcast -> "livestream"
    is SportsMatch -> "sportscompetition"
    is PlaylistItem -> playlistItemType.extraTypeName()
    else -> "-1"
}

fun ExtraType.extraTypeName() = when (this) {
    ExtraType.EXTRA_TYPE_TRAILER -> "trailer"
    ExtraType.EXTRA_TYPE_HIGHLIGHTS -> "highlight"
    ExtraType.EXTRA_TYPE_CLIP -> "clip"
    // This gives "compilationItem", the same string buildPlaybackRequestedEvent uses for a
    // CompilationItem.
    ExtraType.COMPILATION_ITEM_TYPE -> "compilationItem"
    else -> "extra"
}

/**
 * The receiver is nullable, so a null VideoKind reaches the else branch and yields "-1".
 */
fun VideoKind?.vodTypeName() =
        when (this) {
            VideoKind.MOVIE -> "movie"
            VideoKind.EPISODE -> "series"
            VideoKind.COMPILATION_ITEM -> "compilation"
            VideoKind.LIVESTREAM -> "livestream"
            VideoKind.SPORTS_MATCH -> "sportsmatch"
            VideoKind.PLAYLIST_ITEM -> "extra"
            else -> "-1"
        }

/**
 * Only an Episode, CompilationItem, Movie or PlaylistItem can yield an event. The second when
 * returns null for every other type, and the first also drops anything that is neither
 * MediaWithParent, Movie nor PlaylistItem.
 */
fun ClipInfo.buildPlaybackRequestedEvent(
        listName: String?,
        listType: String?,
        screenName: String?
): VodPlaybackRequestedEvent? {

    // The first matching branch wins, so any MediaWithParent uses parentId, or "-1", as its
    // reference even if it is also a Movie or PlaylistItem. Durations are milliseconds truncated
    // to whole seconds, with a missing one counted as 0: 90500 ms becomes 90.
    val (referenceId, duration) = when (this) {
        is MediaWithParent -> Pair(parentId ?: "-1",
                TimeUnit.MILLISECONDS.toSeconds(this.duration ?: 0))
        is Movie -> Pair(id,
                TimeUnit.MILLISECONDS.toSeconds(this.duration ?: 0))
        is PlaylistItem -> Pair(id,
                TimeUnit.MILLISECONDS.toSeconds(video?.duration?.toLong() ?: 0))
        else -> return null
    }

    // For a PlaylistItem the media type comes from mediaTypeName, so it follows the extra type,
    // for example "highlight". Its brandId comes from video rather than details.
    val (shortName, mediaType, brandId) = when (this) {
        is Episode -> Triple(seriesTitle,
                "series",
                details?.id)
        is CompilationItem -> Triple(compilationTitle,
                "compilationItem",
                details?.id)
        is Movie -> Triple(titles?.findTitleText(Title2.TitleType.MAIN),
                "movie",
                details?.id)
        is PlaylistItem -> Triple(getMainTitle(),
                mediaTypeName(),
                video?.id)
        else -> return null
    }

    // Only an Episode fills the season and episode numbers. A PlaylistItem carries no license
    // string, while the other types format their licenseTypes.
    val (seasonNumber, episodeNumber, licenseType) = when (this) {
        is Episode -> Triple(this.seasonNumber,
                number,
                licenseTypes.formatLicenseTypes())
        is CompilationItem -> Triple(null, null, licenseTypes.formatLicenseTypes())
        is Movie -> Triple(null, null, licenseTypes.formatLicenseTypes())
        is PlaylistItem -> Triple(null, null, null)
        else -> return null
    }

    // The event has no season and episode fields, so those are not passed on.
    return VodPlaybackRequestedEvent(
            // type
            mediaType,
            referenceId,
            brands?.getFirstBrand()?.streams?.firstOrNull()?.id,
            // media name which depends on the media type,
            // Episode -> seriesTitle,  Movie -> media title, Compilation item -> compilation title, Extra -> media title
            shortName,
            listName,
            1,
            listType,
            brandId,
            // duration in seconds
            duration,
            1,
            null,
            genres?.joinGenresOrEmpty(),
            licenseType,
            screenName)
}

fun ClipInfo.buildWatchNextEvent(
        listName: String?,
        assetId: String?): VodPlaybackRequestedEvent? {
    // The same fixed label is passed as both listType and screenName, and a null base event gives
    // null.
    val trackingEvent = buildPlaybackRequestedEvent(listName, "odc watch next",
            "odc watch next")
    // copy keeps every other field of the base event and forces assetType to "livestream".
    return trackingEvent?.copy(
            assetType = "livestream",
            genres = assetId ?: empty()
    )
}

package app.util

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.CustomMediaSessionMetadata
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.js.JsContentResource
import java.util.concurrent.TimeUnit

/*
 *    Parses "#RRGGBB" (made fully opaque) or "#AARRGGBB" into an ARGB value.
 *    Any other length or an unparseable value yields [fallback].
 * */
fun String?.parseColor(fallback: Long = 0xFF_BE_BE_BE) = when (this?.length) {
    // Low 24 bits with full alpha: "#01ff54" gives 0xFF01FF54. A seven-digit string without "#" is
    // also masked to its last six digits.
    7 -> this?.removePrefix("#")?.toLongOrNull(16)?.and(0xFFFFFF)?.or(0xFF000000) ?: fallback // E.g. for RGB (e.g. #01ff54)
    // Alpha is taken as given: "#8001ff54" gives 0x8001FF54.
    9 -> this?.removePrefix("#")?.toLongOrNull(16) ?: fallback // E.g. for ARGB (e.g. #ff01ff54)
    else -> fallback
}

/**
 * A null resource or content type counts as not series-like.
 */
fun JsContentResource?.isSeriesLike(): Boolean = when (this?.contentType) {
    ContentType.Compilation,
    ContentType.Series,
    ContentType.ShortForm, -> true

    ContentType.Live,
    ContentType.LiveOdc,
    ContentType.Interactive,
    ContentType.Movie,
    ContentType.SportsMatch,
    ContentType.Unknown,
    ContentType.Playlist,
    null, -> false
}

/**
 * Null when playlistIndex is unset or outside the playlist. Missing text becomes "". Duration is
 * in seconds, so 90 becomes 90000 ms.
 */
fun JsUiState.toMediaMetadata() = this.playlistIndex?.let {
    val item = this.playlist.getOrNull(it)
    item?.let {
        CustomMediaSessionMetadata(
            title = item.title ?: "",
            subTitle = item.subtitle ?: "",
            imageUrl = item.titleImage ?: item.stillImage ?: "",
            durationMillis = item.duration?.let { duration -> TimeUnit.SECONDS.toMillis(duration.toLong()) }
        )
    }
}

/*
 * Enumerates the content kinds as a serializable enum; @Keep stops code shrinking from removing or
 * renaming its constants.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ContentType {
    MOVIE,
    SERIES,
    EPISODE,
    CLIP,
    LIVE,
    COMPILATION,
    CHANNEL,
    TEASER,
    GENRE,
    SPORTS_MATCH,
    SPORTS_COMPETITION,
    SPORTS_TYPE,
    PLAYLIST,
    PLAYLIST_ITEM,
    HIGHLIGHTS_EXTRA,
    ALSALOR,
    TRAILER,
    UNKNOWN
}

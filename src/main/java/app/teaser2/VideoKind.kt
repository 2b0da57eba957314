/*
 * Lists the video kinds, parcelable through Parcelize for Android bundles, each mapped one-to-one
 * to the core ContentType.
 */
package app.teaser2

import android.os.Parcelable
import de.renmezo.pluggable.core.cover.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VideoKind : Parcelable {
    MOVIE,
    EPISODE,
    COMPILATION_ITEM,
    LIVESTREAM,
    EXTRA_ITEM,
    SPORTS_MATCH,
    PLAYLIST_ITEM
    ;

    /**
     * The when has no else branch, so a new constant will not compile until it is mapped here.
     */
    fun toContentType(): ContentType {
        return when (this) {
            MOVIE -> ContentType.MOVIE
            EXTRA_ITEM -> ContentType.TRAILER
            LIVESTREAM -> ContentType.LIVE
            EPISODE -> ContentType.EPISODE
            PLAYLIST_ITEM -> ContentType.PLAYLIST_ITEM
            COMPILATION_ITEM -> ContentType.COMPILATION
            SPORTS_MATCH -> ContentType.SPORTS_MATCH
        }
    }
}

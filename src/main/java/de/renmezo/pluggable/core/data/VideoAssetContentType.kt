/*
 * Lists the kinds of video asset and maps each one to a cover ContentType.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable
import de.renmezo.pluggable.core.cover.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VideoAssetContentType(): Parcelable {
    MOVIE,
    EPISODE,
    COMPILATION_ITEM,
    LIVESTREAM,
    EXTRA_ITEM,
    SPORTS_MATCH,
    PLAYLIST_ITEM;

    /**
     * The when has no else branch, so adding a constant breaks compilation until it is mapped.
     * EXTRA_ITEM becomes TRAILER, LIVESTREAM becomes LIVE and COMPILATION_ITEM becomes
     * COMPILATION. The rest keep their names.
     */
    fun getContentType(): ContentType {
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

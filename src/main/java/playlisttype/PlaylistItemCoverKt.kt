/*
 * Maps a cover's playlist item type to a short label, falling back to "extra" for any type not
 * listed.
 */
package playlisttype

import de.renmezo.pluggable.core.cover.PlaylistItemCover
import app.model2.ExtraType

fun PlaylistItemCover.typeLabel(): String = when (playlistItemType) {
    ExtraType.EXTRA_TYPE_TRAILER -> "trailer"
    ExtraType.EXTRA_TYPE_HIGHLIGHTS -> "highlight"
    ExtraType.EXTRA_TYPE_CLIP -> "clip"
    ExtraType.COMPILATION_ITEM_TYPE -> "compilationItem"
    else -> "extra"
}

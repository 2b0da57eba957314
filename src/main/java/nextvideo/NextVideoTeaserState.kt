/*
 * Teaser display state; by default it is hidden, has no resource and has zero progress.
 */
package nextvideo

import de.renmezo.oasisplayer.player_api.ContentResource

public data class NextVideoTeaserState(
    val isVisible: Boolean = false,
    val contentResource: ContentResource? = null,
    val progress: Pair<Int, Int> = Pair(0, 0),
)

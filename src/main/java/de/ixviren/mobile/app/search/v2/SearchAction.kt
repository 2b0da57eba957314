/*
 * A sealed interface lists the actions the search code handles: three carry no data, and two carry
 * a visible index range or a clicked cover with its position.
 */
package de.ixviren.mobile.app.search.v2

import de.renmezo.pluggable.core.cover.TrackableCover

sealed interface SearchAction {
    data object Displayed : SearchAction
    data object ResetQuery : SearchAction
    data object VoiceSearchRequested : SearchAction

    data class VisibleIndexesUpdated(
        val range: IntRange
    ) : SearchAction

    data class ItemClicked(
        val cover: TrackableCover,
        val position: Int
    ) : SearchAction
}

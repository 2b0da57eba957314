/*
 * Gives each list item a numeric id from its cover identity: playable covers also mix in their
 * resume position, other covers use their id hash, and every non-cover item shares -1.
 */
package de.ixviren.ui.tv.view

import adapter.CoverList
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.PlayableCover

class CoverStableIdAdapter<T> : CoverList<T>() {
    override fun getId(i: Int): Long {
        return when (val item = get(i)) {
            is PlayableCover -> {
                // Both hashes are widened to Long before adding, so the sum cannot overflow, and a
                // changed resume position gives a new id, e.g. id hash 10 plus position hash 5
                // gives 15.
                item.id.hashCode().toLong() + (item.resumePosition?.hashCode()?.toLong() ?: 0L)
            }
            is Cover -> {
                item.id.hashCode().toLong()
            }
            else -> {
                -1L
            }
        }
    }
}

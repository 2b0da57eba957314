/*
 * Contract that gives an item count, takes visibility reports, and returns visible covers, each
 * paired with an integer.
 */
package view.delegate

import de.renmezo.pluggable.core.cover.Cover

interface VisibleItemsProvider<N : Any, I : Cover> {
    fun getItemCount(): Int

    fun reportVisible(state: N, position: Int, screenName: String?)

    fun getVisibleItems(): List<Pair<I, Int>>
}

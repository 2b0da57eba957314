/*
 * Accumulates items and predicate filters, then builds a c_2 from them in collect. addItem and
 * addSpacer append to one shared list in call order. Filters are only consulted inside collect, so
 * a filter added after the items still applies to them.
 */
package app.itemlist

import ui.contextmenu.b_2
import ui.contextmenu.c_2
import ui.contextmenu.f_2
import q.n0_2

class ItemCollector {
    private val items = n0_2<b_2>()
    private val filters = n0_2<(b_2) -> Boolean>()

    fun addItem(component: b_2) {
        items.n(component)
    }

    fun addFilter(filter: (b_2) -> Boolean) {
        filters.n(filter)
    }

    // Skips leading spacers and repeated separators, keeps only items that pass
    // every filter and drops a trailing separator.
    fun collect(): c_2 {
        val filtered = n0_2<b_2>()
        var lastItem: b_2? = null
        var first = true
        val components = items.a
        for (index in 0 until items.b) {
            val item = components[index] as b_2
            // All leading f_2.b entries are skipped by identity. After the first other item is
            // seen, even one that is filtered out, later f_2.b entries go through the normal
            // checks. For example, [spacer, spacer, A, spacer] skips the first two.
            if (!first || item !== f_2.b) {
                // Separators bypass the filters. A separator is dropped when the last kept item is
                // also one, and lastItem only changes on kept items, so [Sep, X (filtered out),
                // Sep] keeps only the first Sep.
                if ((!ItemSeparators.isSeparator(item) || !ItemSeparators.isSeparator(lastItem)) &&
                    (ItemSeparators.isSeparator(item) || allFiltersMatch(item))
                ) {
                    filtered.n(item)
                    lastItem = item
                }
                first = false
            }
        }
        // Consecutive separators are never kept, so removing one trailing separator leaves none at
        // the end.
        if (ItemSeparators.isSeparator(if (!filtered.g()) filtered.a[filtered.b - 1] as b_2 else null)) {
            filtered.B(filtered.b - 1)
        }
        return c_2(
            filtered.s()
        )
    }

    /**
     * With no filters registered every item passes. Otherwise it stops at the first filter that
     * rejects.
     */
    private fun allFiltersMatch(item: b_2): Boolean {
        val checks = filters.a
        for (index in 0 until filters.b) {
            @Suppress("UNCHECKED_CAST")
            if (!(checks[index] as (b_2) -> Boolean)(item)) {
                return false
            }
        }
        return true
    }

    /**
     * Appends the shared f_2.b instance, the one collect compares by identity when skipping
     * leading entries.
     */
    fun addSpacer() {
        items.n(f_2.b)
    }
}

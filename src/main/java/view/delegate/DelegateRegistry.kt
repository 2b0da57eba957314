/*
 * Collects item delegates built from a layout id, a match predicate and a bind function, and
 * exposes them as a snapshot.
 */
package view.delegate

import android.view.View

class DelegateRegistry {
    private val _delegates = mutableSetOf<ItemDelegate>()

    /**
     * Returns a copy, so later registrations do not change a set already handed out.
     */
    val delegates: Set<ItemDelegate> get() = _delegates.toSet()

    fun register(viewRes: Int, matches: (Any) -> Boolean, viewBind: (View, Any, Int) -> Unit) {
        // LayoutDelegate uses identity equality, so registering the same arguments twice adds two
        // entries.
        _delegates += LayoutDelegate(viewRes, matches, viewBind)
    }

    private class LayoutDelegate(
        override val layoutId: Int,
        private val isResponsible: (Any) -> Boolean,
        private val render: (View, Any, Int) -> Unit,
    ) : ItemDelegate {
        override fun matches(state: Any) = isResponsible(state)

        override fun bind(view: View, state: Any, position: Int) {
            // placeholder views are left untouched
            if (view.tag != "empty-view") render(view, state, position)
        }
    }
}

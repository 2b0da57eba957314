/*
 * Keeps an activated flag on this horizontal grid and all its children and reports each change to
 * one optional listener. A child gaining focus activates the whole lane through requestChildFocus.
 * The adapter is stored here as well as in the base class, so hasMarkerItem can inspect its cover
 * list.
 */
package de.ixviren.ui.tv.view

import a80.PlaceholderCover
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import v70.ItemBridgeAdapter

/**
 * A horizontal grid whose activated state follows the focus of its children.
 */
class LaneGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalGridView(context, attrs, defStyleAttr) {

    private var focusListener: ((Boolean) -> Unit)? = null

    private var adapter: ItemBridgeAdapter? = null

    /**
     * Once the base handling is done, the child takes the grid's current activated state, so it
     * matches its siblings.
     */
    override fun Z0(child: View) {
        super.Z0(child)
        child.isActivated = isActivated
    }

    fun activate() {
        // Children are updated before this view, and the listener then receives the new state.
        dispatchSetActivated(true)
        isActivated = true
        focusListener?.invoke(isActivated)
    }

    fun deactivate() {
        dispatchSetActivated(false)
        isActivated = false
        focusListener?.invoke(isActivated)
    }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        this.focusListener = listener
    }

    fun getItemAdapter(): ItemBridgeAdapter? {
        return adapter
    }

    fun setAdapter(adapter: ItemBridgeAdapter?) {
        super.setAdapter(adapter)
        // Kept so that getItemAdapter and hasMarkerItem can read the typed adapter.
        this.adapter = adapter
    }

    fun hasMarkerItem(): Boolean {
        // without an adapter or without cover items this counts as true
        if (adapter != null && adapter?.coverList != null && !adapter?.coverList?.items.isNullOrEmpty()) {
            // For example, items [cover, PlaceholderCover] give index 1, which returns true. A
            // list with no PlaceholderCover gives -1, which returns false.
            return adapter!!.coverList?.items?.indexOfFirst { it is PlaceholderCover }!! > -1
        }
        return true
    }

    override fun requestChildFocus(child: View, focused: View) {
        // The lane is activated before the base focus handling runs, even if it was already
        // active.
        this.activate()
        super.requestChildFocus(child, focused)
    }
}

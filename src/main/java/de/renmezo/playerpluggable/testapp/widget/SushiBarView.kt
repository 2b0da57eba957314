/*
 * Shows a titled, horizontally scrolling row of items and turns taps on them into dispatched
 * actions. onFinishInflate attaches the spacing decoration, the horizontal layout manager, a fixed
 * item size and the adapter to the inflated RecyclerView, so it has to run before the first
 * render. render replaces the adapter's items and then applies any scroll position that
 * onRestoreInstanceState unpacked from the Bundle written by onSaveInstanceState.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.epg.EpgAction
import de.renmezo.pluggable.core.event.EventDispatcher

class SushiBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Bindable {

    /**
     * Layout manager state from onRestoreInstanceState, held until the next render so it is
     * applied only after the items have been set. render then clears it, so later renders keep the
     * current scroll position.
     */
    private var pendingLayoutState: Parcelable? = null

    private val dispatcher = b.b.a.a.a_2.a(this)
            .b(b.b.a.g(EventDispatcher::class.java, null))
            .a(Unit) as EventDispatcher
    private val adapter = LaneAdapter {
        // Channel entries become a channel selection; any other item type opens the item itself.
        val action = when (it) {
            is ChannelState -> EpgAction.ChannelSelectedAction(it.channel)
            else -> OpenItemAction(it)
        }

        dispatcher.dispatch(action)
    }
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    override fun render(state: Any) {
        // Any argument that is not a SushiBarState throws ClassCastException here. After the cast,
        // state is smart-cast for the rest of the method.
        state as SushiBarState
        findViewById<TextView>(R.id.sushi_bar_title).text = state.title
        adapter.items = state.items
        // The whole list is refreshed on every render, even when only some items changed.
        adapter.notifyDataSetChanged()

        // restore
        pendingLayoutState?.let {
            layoutManager.onRestoreInstanceState(it)
            // Cleared so the saved position is applied only once.
            pendingLayoutState = null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val spacingItem = resources.getDimensionPixelSize(R.dimen.single_padding)
        findViewById<RecyclerView>(R.id.sushi_bar_recycler_view).addItemDecoration(
                SpacingDecoration(spacingItem)
        )
        findViewById<RecyclerView>(R.id.sushi_bar_recycler_view).layoutManager = layoutManager

        // set layout config
        adapter.itemLayoutConfig = ItemLayoutConfig.Size(
                resources.getDimensionPixelSize(R.dimen.sushibar_item_width),
                resources.getDimensionPixelSize(R.dimen.sushibar_item_height)
        )

        findViewById<RecyclerView>(R.id.sushi_bar_recycler_view).adapter = adapter
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state other than a Bundle is dropped, and the parent view's state is not restored
        // either.
        if (state !is Bundle) return

        super.onRestoreInstanceState(state.getParcelable("state_parent_view"))
        pendingLayoutState = state.getParcelable("state_layout_manager")
    }

    override fun onSaveInstanceState(): Parcelable {
        // Stores the parent's state and the layout manager's scroll state under the two keys that
        // onRestoreInstanceState reads back.
        return Bundle().apply {
            putParcelable("state_parent_view", super.onSaveInstanceState())
            putParcelable("state_layout_manager", layoutManager.onSaveInstanceState())
        }
    }

    companion object
}

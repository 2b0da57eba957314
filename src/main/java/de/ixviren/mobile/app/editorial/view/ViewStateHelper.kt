/*
 * Saves and restores the scroll state of a list driven by a LinearLayoutManager, together with a
 * parent view state and extra parameters. saveState writes three fixed keys into a Bundle, and
 * getParentViewState and restoreState read them back. restoreState applies the layout manager
 * state at once, then scrolls to the saved position on the view's message queue.
 */
package de.ixviren.mobile.app.editorial.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf as emptyBundle
import de.renmezo.prirodor.R
import uihelpers.LayoutManagerHelper

class ViewStateHelper {

    companion object StateHelper {
        fun getParentViewState(state: Bundle): Parcelable? {
            return state.getParcelable("state_parent_view")
        }

        /**
         * Returns a Bundle typed as Parcelable. Extras are merged last, so an extra that uses one
         * of the three keys overwrites it.
         */
        fun saveState(viewState: Parcelable?, layoutManager: LinearLayoutManager, additionalParams: Bundle = emptyBundle()): Parcelable {
            val state = Bundle()
            state.putParcelable("state_parent_view", viewState)
            state.putParcelable("state_layout_manager", layoutManager.onSaveInstanceState())
            state.putInt("saved_position", LayoutManagerHelper.getScrollPosition(layoutManager))
            state.putAll(additionalParams)

            return state
        }

        fun restoreState(state: Bundle, view: View, layoutManager: LinearLayoutManager) {
            val layoutState: Parcelable? = state.getParcelable("state_layout_manager")
            // getInt returns 0 when the key is absent, so a bundle without it scrolls to the first
            // item.
            val lastPosition = state.getInt("saved_position")
            layoutManager.onRestoreInstanceState(layoutState)

            // Posting delays the scroll until after this call returns, so it follows the layout
            // state restored just above.
            view.post {
                scrollToSavedPosition(layoutManager, lastPosition, view)
            }
        }

        private fun scrollToSavedPosition(layoutManager: LinearLayoutManager, lastPosition: Int, view: View) {
            // The item at lastPosition is placed at the dimension offset, in pixels, from the
            // start edge.
            layoutManager.scrollToPositionWithOffset(lastPosition, view.context.resources.getDimensionPixelOffset(R.dimen.lane_card_offset))
        }
    }

}

package de.ixviren.interactivity.eve.step.box.voting

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager

class FunctionalScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Enabled by default; only setScrollingEnabled changes it, apart from restored state.
     */
    private var scrollingEnabled = true

    // A horizontal list only scrolls while scrolling is enabled
    override fun canScrollHorizontally(): Boolean {
        return if (orientation == 0) {
            scrollingEnabled
        } else super.canScrollHorizontally()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putBoolean("isScrollingEnabled", scrollingEnabled)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Keys must match the ones written in onSaveInstanceState; a Bundle without the flag reads as false, so
            // scrolling comes back disabled.
            scrollingEnabled = state.getBoolean("isScrollingEnabled")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            // Any state that is not a Bundle goes to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    fun setScrollingEnabled(isScrollingEnabled: Boolean) {
        scrollingEnabled = isScrollingEnabled
    }

    companion object
}

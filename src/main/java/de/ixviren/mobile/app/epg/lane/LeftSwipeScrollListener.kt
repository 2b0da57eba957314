/*
 * Reports on each scroll callback whether the layout manager's B2 result is 1, passing true in
 * that case and false otherwise.
 */
package de.ixviren.mobile.app.epg.lane

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.B2

internal class LeftSwipeScrollListener(private val onLaneLeftSwiped: (Boolean) -> Unit) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The RecyclerView needs a LinearLayoutManager here; any other manager, or none, makes
        // this cast fail.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val position = layoutManager.B2()
        onLaneLeftSwiped.invoke(position == 1)
    }
}

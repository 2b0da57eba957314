/*
 * A RecyclerView adapter with one plain TextView row per lane, labelled with the lane's headline.
 * submitItems replaces the whole list and redraws every row, and refresh redraws the same list.
 * The rows are built in code with fixed padding, white text and 18sp size, so no layout resource
 * is involved.
 */
package de.ixviren.mobile.app.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import epg.model.Lane

/** The lanes of an editorial page, one row each with the lane's headline. */
class EditorialAdapter : RecyclerView.Adapter<EditorialAdapter.LaneViewHolder>() {

    private var lanes: List<Lane> = emptyList()

    class LaneViewHolder(val headline: TextView) : RecyclerView.ViewHolder(headline)

    /** Cached and fresh lanes are shown alike. */
    fun submitItems(items: List<Lane>, @Suppress("UNUSED_PARAMETER") isCached: Boolean) {
        // The isCached flag plays no part, and the list is swapped in whole with no diffing
        // against the old one.
        lanes = items
        notifyDataSetChanged()
    }

    /** Binds the shown lanes again. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneViewHolder {
        // Converts dp to pixels and truncates, e.g. 16 dp at density 2.625 gives 42.0, so 42 px on
        // every side.
        val padding = (LANE_PADDING_DP * parent.resources.displayMetrics.density).toInt()
        val headline = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 18f
        }
        return LaneViewHolder(headline)
    }

    override fun onBindViewHolder(holder: LaneViewHolder, position: Int) {
        val lane = lanes[position]
        // A lane with no headline falls back to its id, so a row is never left blank.
        holder.headline.text = lane.headline ?: lane.id
    }

    override fun getItemCount(): Int = lanes.size

    private companion object {
        const val LANE_PADDING_DP = 16
    }
}

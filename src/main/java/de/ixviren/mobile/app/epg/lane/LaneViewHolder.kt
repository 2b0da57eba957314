/*
 * Gives lane adapters an open RecyclerView holder that adds nothing.
 */
package de.ixviren.mobile.app.epg.lane

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class LaneViewHolder(v: View) : RecyclerView.ViewHolder(v)

/*
 * Vertical divider for the lanes list. It uses the EPG lane divider drawable when that loads, and
 * otherwise keeps the base class's own divider.
 */
package de.ixviren.mobile.app.epg.lane

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import de.renmezo.prirodor.R
import resources.DrawableLoader

internal class LaneDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        DrawableLoader.load(context, R.drawable.epg_tile_lanes_divider)?.let { setDrawable(it) }
    }
}

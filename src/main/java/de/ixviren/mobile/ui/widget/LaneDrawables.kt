/*
 * Maps a lane index to one of ten paired fill and border drawables. Larger indices wrap around, so
 * both getters pick the same lane for a given index.
 */
package de.ixviren.mobile.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import de.ixviren.mobile.ui.R

object LaneDrawables {
    private val fillDrawables = arrayOf(
        R.drawable.top_lane_1_fill,
        R.drawable.top_lane_2_fill,
        R.drawable.top_lane_3_fill,
        R.drawable.top_lane_4_fill,
        R.drawable.top_lane_5_fill,
        R.drawable.top_lane_6_fill,
        R.drawable.top_lane_7_fill,
        R.drawable.top_lane_8_fill,
        R.drawable.top_lane_9_fill,
        R.drawable.top_lane_10_fill
    )
    /**
     * Must keep the same length and order as fillDrawables, since wrapIndex takes its bound from
     * that array alone.
     */
    private val borderDrawables = arrayOf(
        R.drawable.top_lane_1_border,
        R.drawable.top_lane_2_border,
        R.drawable.top_lane_3_border,
        R.drawable.top_lane_4_border,
        R.drawable.top_lane_5_border,
        R.drawable.top_lane_6_border,
        R.drawable.top_lane_7_border,
        R.drawable.top_lane_8_border,
        R.drawable.top_lane_9_border,
        R.drawable.top_lane_10_border
    )

    /**
     * Index 13 gives 13 % 10 = 3, the fourth lane. Kotlin's % keeps the sign of the index, so
     * callers pass values of zero or more.
     */
    private fun wrapIndex(index: Int) = index % fillDrawables.size

    fun getBorderDrawable(context: Context, index: Int): Drawable? {
        return AppCompatResources.getDrawable(context, borderDrawables[wrapIndex(index)])
    }

    fun getFillDrawable(context: Context, index: Int): Drawable? {
        return AppCompatResources.getDrawable(context, fillDrawables[wrapIndex(index)])
    }
}

/*
 * Serves as an abstract base for lane views that looks up the title, art logo, grid and background
 * gradient by layout id. The getters hand these views to BaseLaneView. configureLayout fixes where
 * the grid aligns the focused item, then calls initViews, and reset reapplies the background
 * gradient.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import butterknife.BindView
import de.ixviren.ui.R
import de.ixviren.ui.tv.GradientImageView
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

abstract class AbstractLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    BaseLaneView(context, attrs, defStyleAttr, defStyleRes) {
    
    /**
     * Nullable, unlike the grid and gradient, so callers of getArtLogo and getTitleView must
     * handle null.
     */
    @JvmField
    @BindView(R.id.lane_art_logo)
    @SuppressLint("NonConstantResourceId")
    var laneArtLogo: ImageView? = null

    @JvmField
    @BindView(R.id.lane_view_title)
    @SuppressLint("NonConstantResourceId")
    var laneViewTitle: TextView? = null

    @BindView(R.id.lane_view_grid)
    @SuppressLint("NonConstantResourceId")
    lateinit var laneViewGrid: LaneGridView

    @BindView(R.id.lane_view_bg_gradient)
    @SuppressLint("NonConstantResourceId")
    lateinit var laneViewBgGradient: GradientImageView

    override fun getGrid(): LaneGridView {
        return laneViewGrid
    }

    override fun configureLayout() {
        getGrid().windowAlignmentOffset = resources.getDimensionPixelOffset(R.dimen.lane_list_window_offset)
        // A percent of 0 leaves the fixed pixel offset from the line above as the only alignment
        // input.
        getGrid().windowAlignmentOffsetPercent = 0f
        // Called only after the grid's alignment is set, so initViews sees the configured grid.
        initViews()
    }

    override fun reset() {
        getBackgroundGradient().updateGradient()
    }

    override fun getTitleView(): TextView? {
        return laneViewTitle
    }

    open fun getArtLogo(): ImageView? {
        return laneArtLogo
    }

    override fun getBackgroundGradient(): GradientImageView {
        return laneViewBgGradient
    }

    /**
     * Replaces the offset that configureLayout set; running configureLayout again would restore
     * lane_list_window_offset.
     */
    fun setWindowAlignmentOffset(@DimenRes dimenRes: Int) {
        getGrid().windowAlignmentOffset = resources.getDimensionPixelOffset(dimenRes)
    }
}

/*
 * Gives a lane a focused and an unfocused state on top of BaseLaneView's default handling. It
 * inflates its own layout and exposes its grid and title to the base class. Focus hides the top
 * and bottom spacer views, which closes the gaps around the lane; losing focus shows them again.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.tv.ResettableImageView

import viewutils.hide
import viewutils.show

class FeaturedLaneView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseLaneView(context, attrs, defStyleAttr, defStyleRes) {
    @BindView @SuppressLint("NonConstantResourceId") lateinit var bottomSpaceHolder: View
    @BindView @SuppressLint("NonConstantResourceId") lateinit var laneGridView: LaneGridView
    @BindView @SuppressLint("NonConstantResourceId") lateinit var laneViewTitle: TextView
    @BindView @SuppressLint("NonConstantResourceId") lateinit var topSpaceHolder: View

    init {
        ButterKnife.bind(
                LayoutInflater.from(context).inflate(R.layout.featured_lane_layout, this, true)
        )
    }

    // No gradient image is used for this lane type.
    override val backgroundGradient: ResettableImageView? = null

    override val grid: LaneGridView
        get() = laneGridView

    override val titleView: TextView
        get() = laneViewTitle

    // Uses the base class's default layout unchanged.
    override fun configureLayout() {
        applyDefaultLayout()
    }

    override fun applyFocusedState() {
        super.applyFocusedState()
        hide(topSpaceHolder)
        hide(bottomSpaceHolder)
    }

    // The base class applies unfocusedAlpha first; afterwards the spacers reappear.
    override fun applyUnfocusedState(unfocusedAlpha: Float) {
        super.applyUnfocusedState(unfocusedAlpha)
        show(topSpaceHolder)
        show(bottomSpaceHolder)
    }

    // Nothing to clear, so resetting is a no-op.
    override fun reset() {}
}

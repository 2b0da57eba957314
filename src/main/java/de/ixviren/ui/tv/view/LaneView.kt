/*
 * Lane view that inflates lane_layout into itself when constructed. ButterKnife binds to the
 * inflated root, which is this view itself because attachToRoot is true.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import de.ixviren.ui.R

class LaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.lane_layout, this, true).also {
            ButterKnife.bind(it)
        }
    }
}

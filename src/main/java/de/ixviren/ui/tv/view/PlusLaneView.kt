/*
 * A lane view whose only behaviour of its own is to inflate plus_lane_layout into itself at
 * construction and bind it with ButterKnife.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import de.ixviren.ui.R

class PlusLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // Passing attachToRoot true makes this view the parent of the inflated layout.
        ButterKnife.bind(
            LayoutInflater.from(context).inflate(R.layout.plus_lane_layout, this, true)
        )
    }
}

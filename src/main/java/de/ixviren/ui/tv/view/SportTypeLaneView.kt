/*
 * A lane view that inflates its own lane layout into itself, binds it, and reports a fixed item
 * spacing read from a dimension resource. All other lane behavior comes from AbstractLaneView.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import butterknife.ButterKnife

import de.ixviren.ui.R

class SportTypeLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.sport_type_lane_layout,
                this, true))
    }

    override fun getItemSpacing(): Int {
        // The spacing is read from resources on each call and converted to a pixel offset.
        return resources.getDimensionPixelOffset(R.dimen.sport_type_lane_item_spacing_with_shadow)
    }
}

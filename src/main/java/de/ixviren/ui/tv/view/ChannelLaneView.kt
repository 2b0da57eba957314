/*
 * Lane variant that inflates channel_lane_layout into itself and binds its views. It supplies a
 * channel-specific item spacing from resources and takes all other behaviour from
 * AbstractLaneView.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import de.ixviren.ui.R

class ChannelLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.channel_lane_layout, this, true))
    }

    override fun getItemSpacing() = resources.getDimensionPixelOffset(R.dimen.channel_lane_item_spacing_with_shadow)
}

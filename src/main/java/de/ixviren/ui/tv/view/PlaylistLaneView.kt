/*
 * A lane view that inflates its own layout into itself, binds it with ButterKnife, and keeps
 * laneArtLogo in step with the lane's reset and unfocused-alpha handling.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import de.ixviren.ui.R
import extensions.invisible

class PlaylistLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        ButterKnife.bind(
            LayoutInflater.from(context).inflate(R.layout.playlist_lane_layout, this, true)
        )
    }

    override fun reset() {
        super.reset()
        // Reset hides the logo and restores full opacity, so a later setUnfocusedAlpha starts
        // again from 1.
        laneArtLogo?.invisible()
        laneArtLogo?.alpha = 1f
    }

    override fun getItemSpacing(): Int =
        resources.getDimensionPixelOffset(R.dimen.playlist_lane_item_spacing_with_shadow)

    override fun setUnfocusedAlpha(unfocusedAlpha: Float) {
        super.setUnfocusedAlpha(unfocusedAlpha)
        laneArtLogo?.alpha = unfocusedAlpha
    }
}

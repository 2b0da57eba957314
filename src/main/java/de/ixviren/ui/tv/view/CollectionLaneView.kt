/*
 * Lane variant that inflates collection_lane_layout into itself and binds its views. Once
 * inflation finishes it posts deactivate, so the lane starts inactive.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import de.ixviren.ui.R

class CollectionLaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.collection_lane_layout, this, true))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted rather than called directly, so deactivation runs in a later main-thread message
        // after inflation.
        post { deactivate() }
    }
}

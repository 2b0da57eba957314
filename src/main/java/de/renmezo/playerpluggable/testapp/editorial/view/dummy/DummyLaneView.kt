/*
 * Supplies a lane view that renders nothing: bind ignores its state, and it reports zero items and
 * an empty visible-item list, so a lane shown with it stays an empty frame.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.dummy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import de.renmezo.pluggable.core.cover.Cover
import lanes.LaneState
import laneui.LaneView

class DummyLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), LaneView<LaneState, Cover> {

    override fun bind(state: LaneState, position: Int, screenName: String?) {
        // no need
    }

    override val itemCount: Int
        get() = 0

    override val visibleItems: List<Pair<Cover, Int>>
        get() = listOf()

}

/*
 * Presents a promo lane whose grid holds the children of a PromoItem, inflating a PlusLaneView
 * that is activated once when its holder is created. Each bind resets the grid before filling it,
 * so recycled holders start empty. When the selected card changes, the holder switches between two
 * layouts: the first card gets its own window alignment offset and a fixed-width background, and
 * later cards get the presenter's default offset and a full-width background. The ViewBinding
 * class fills the background field and clears its holder reference on unbind.
 */
package de.ixviren.ui.tv.presenter.lanes

import activation.Activatable
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.AbstractLanePresenter
import de.ixviren.ui.tv.presenter.core.ItemPresenter
import de.ixviren.ui.tv.view.AbstractLaneView
import de.ixviren.ui.tv.view.PlusLaneView
import laneposition.LanePositionListener
import models.ContentItem
import models.PromoItem
import viewbinding.ButterKnifeUtils

class PlusLanePresenter(context: Context, lanePositionListener: LanePositionListener) :
    AbstractLanePresenter<PlusLanePresenter.ViewHolder>(context, lanePositionListener) {

    /**
     * Yields a dimension resource id rather than a pixel size, and onSelectedPositionChanged
     * passes it to setWindowAlignmentOffset just like the first-card id.
     */
    override val windowAlignmentOffset: Int
        get() = R.dimen.lane_list_window_offset

    override fun getRowHeight(): Int {
        // Without a context the row falls back to WRAP_CONTENT instead of the fixed lane height.
        return context?.resources?.getDimensionPixelSize(R.dimen.standard_lane_row_height)
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.plus_lane_view_holder, parent, false)
        return ViewHolder(itemView).apply {
            // The cast requires the layout's root view to be a PlusLaneView, otherwise creating
            // the holder throws.
            Activatable.activate(view as PlusLaneView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentItem?) {
        super.onBindViewHolder(holder, item)
        // Any item other than a PromoItem leaves the grid empty after this reset.
        holder.laneGridView.reset()
        when (item) {
            is PromoItem -> holder.setLaneItems(item.items)
        }
    }

    inner class ViewHolder(view: View) : AbstractLanePresenter.ViewHolder(view) {

        @BindView(R.id.lane_view_bg_gradient)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneViewBackground: View

        init {
            ButterKnife.bind(this, view)
        }

        override fun onSelectedPositionChanged(index: Int, viewHolder: ItemPresenter.ItemViewHolder?) {
            // If the view is not an AbstractLaneView, only the offset change is skipped and the
            // background width still changes.
            val laneView = this.view as? AbstractLaneView
            // The first card gets the alsalor offset and a fixed-width background. Every other
            // index restores the default offset and a full-width background.
            if (index == 0) {
                laneView?.setWindowAlignmentOffset(R.dimen.lane_list_window_offset_alsalor_card)
                laneViewBackground.layoutParams.width =
                    this.view.resources.getDimensionPixelSize(R.dimen.plus_lane_background_width)
            } else {
                laneView?.setWindowAlignmentOffset(this@PlusLanePresenter.windowAlignmentOffset)
                laneViewBackground.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    class ViewHolder_ViewBinding(holder: ViewHolder, view: View) :
        AbstractLanePresenter.ViewHolder_ViewBinding(holder, view) {
        private var holder: ViewHolder? = holder

        init {
            holder.laneViewBackground = ButterKnifeUtils.findRequiredView(view, R.id.lane_view_bg_gradient, "field 'laneViewBackground'")
        }

        /**
         * A second call throws because the holder reference is already null; the base bindings are
         * released after the reference is cleared.
         */
        override fun unbind() {
            val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
            this.holder = null
            super.unbind()
        }
    }
}

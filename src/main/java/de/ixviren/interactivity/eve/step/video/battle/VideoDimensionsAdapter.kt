/*
 * Shows a list of Dimension items, each inflated into a layout that holds a VideoDimension view.
 * On bind, each view gets its dimension plus the progress and next callbacks, and only the item at
 * position 0 also gets the init callback. The item view's tag is set to the dimension id. When a
 * view is detached or recycled, noop is called on it. setDimensions refills the same backing list
 * in place rather than swapping the list reference.
 */
package de.ixviren.interactivity.eve.step.video.battle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.VideoDimension

/**
 * RecyclerView adapter which holds and renders the list of participants, binding and recycling their views.
 */
@Deprecated(message = "Please use OmniVideoDimensionsAdapter", replaceWith = ReplaceWith("de.ixviren.interactivity.eve.step.video.battle.OmniVideoDimensionsAdapter"))
class VideoDimensionsAdapter(
        private val dimensions: ArrayList<Dimension>,
        private val clickListener: (Int) -> Unit,
        private val initListener : (Boolean) -> Unit,
        private val goNextListener : () -> Unit) : RecyclerView.Adapter<VideoDimensionsAdapter.VideoViewHolder>() {

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
                val dimension = dimensions[position]
                holder.videoDimension.bindDimension(dimension)
                holder.videoDimension.setProgressUpdateListener(clickListener)
                holder.videoDimension.setNextListener(goNextListener)
                // Only the first position receives the init listener, so the screen's init
                // callback is reached only through position 0.
                if(position == 0) {
                  holder.videoDimension.setInitListener(initListener)
                }
                holder.itemView.tag = dimension.getId()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
                val inflated = LayoutInflater.from(parent.context).inflate(R.layout.dimension_video, parent, false)
                return VideoViewHolder(inflated)
        }

        /**
         * noop runs before the superclass detach handling here, but after the superclass recycle
         * handling in onViewRecycled.
         */
        override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
                holder.videoDimension.noop()
                super.onViewDetachedFromWindow(holder)
        }

        override fun onViewRecycled(holder: VideoViewHolder) {
                super.onViewRecycled(holder)
                holder.videoDimension.noop()
        }

        /**
         * The list passed to the constructor is mutated, so whoever supplied it sees the change.
         * The adapter is notified once after clearing and again after refilling.
         */
        fun setDimensions(dimensions: ArrayList<Dimension>) {
                this.dimensions.clear()
                this.notifyDataSetChanged()
                this.dimensions.addAll(dimensions)
                this.notifyDataSetChanged()
        }


        override fun getItemCount(): Int = dimensions.size

        class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                val videoDimension: VideoDimension = view.findViewById(R.id.video_dimension)
        }
}

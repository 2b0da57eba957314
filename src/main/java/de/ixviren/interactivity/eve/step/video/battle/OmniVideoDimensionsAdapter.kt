package de.ixviren.interactivity.eve.step.video.battle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.OmniVideoDimension

/**
 * The video battle's pages on the omni player: one OmniVideoDimension a participant.
 */
class OmniVideoDimensionsAdapter(
    private val progressListener: (Int) -> Unit,
    private val initListener: (Boolean) -> Unit,
    private val goNextListener: () -> Unit,
) : RecyclerView.Adapter<OmniVideoDimensionsAdapter.OmniVideoViewHolder>() {

    private val dimensions = ArrayList<Dimension>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OmniVideoViewHolder =
        OmniVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dimension_video_omni, parent, false))

    override fun onBindViewHolder(holder: OmniVideoViewHolder, position: Int) {
        val dimension = dimensions[position]
        holder.videoDimension.bind(dimension)
        holder.videoDimension.setProgressUpdateListener(progressListener)
        holder.videoDimension.setNextListener(goNextListener)
        // Only the first page tells the screen that the pages are ready.
        if (position == 0) {
            holder.videoDimension.setInitListener(initListener)
        }
        holder.itemView.tag = dimension.id
    }

    override fun getItemCount(): Int = dimensions.size

    /** Copies the items in, so later changes to the caller's list do not reach the adapter. */
    fun setDimensions(dimensions: List<Dimension>) {
        this.dimensions.clear()
        this.dimensions.addAll(dimensions)
        notifyDataSetChanged()
    }

    class OmniVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val videoDimension: OmniVideoDimension = view.findViewById(R.id.video_dimension)
    }
}

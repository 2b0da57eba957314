/*
 * Feeds a list of TileState into tiles that share one EpgTileViewBinding layout. Position 0 is
 * always the current-program holder and every later position a next-program holder. Callers set
 * vibrantColor and tileClickListener, then push data with updateItems, which redraws the whole
 * list. Each bind hands the holder these current values plus the constructor's reminder listener.
 */
package app.epg.tiles

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EpgTileViewBinding
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState

internal class EpgTileAdapter(private val reminderClickListener: (epgData: EpgData, setReminder: Boolean) -> Unit) :
    RecyclerView.Adapter<EpgTileViewHolder>() {

    /**
     * One-shot flag: the next bind of position 1 consumes it and resets it to false.
     */
    var animateNextItem = false

    var vibrantColor = 0
    var tileClickListener: (downloadType: Int) -> Unit = ::noOpClick

    private fun noOpClick(downloadtype: Int) {
        // no-op
    }

    var items: List<TileState> = listOf()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<TileState>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EpgTileViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, tileClickListener, reminderClickListener, vibrantColor)
        // The cast holds because getItemViewType maps every position other than 0 to
        // VIEW_TYPE_NEXT, so position 1 always gets a NextProgramViewHolder.
        if (position == 1 && animateNextItem) {
            animateNextItem = false
            (holder as NextProgramViewHolder).binding.root.setLaneAlpha(1f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgTileViewHolder {
        val binding = EpgTileViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return when (viewType) {
            VIEW_TYPE_CURRENT -> CurrentProgramViewHolder(binding)
            else -> NextProgramViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_CURRENT
            else -> VIEW_TYPE_NEXT
        }
    }

    private companion object {
        const val VIEW_TYPE_CURRENT = 0
        const val VIEW_TYPE_NEXT = 1
    }
}

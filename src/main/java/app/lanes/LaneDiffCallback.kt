package app.lanes

import androidx.recyclerview.widget.DiffUtil
import app.layout.BookmarkLayoutItem

/**
 * Compares two lane lists: items of the same lane (same lane id) are the same row, whose contents
 * are the same while the items are equal. Other items (the loading row) are the same by equality.
 */
class LaneDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is BookmarkLayoutItem && new is BookmarkLayoutItem) {
            old.lane.id == new.lane.id && old.type == new.type
        } else {
            old == new
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}

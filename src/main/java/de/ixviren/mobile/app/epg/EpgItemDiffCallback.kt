package de.ixviren.mobile.app.epg

import androidx.recyclerview.widget.DiffUtil

/**
 * Calculate a diff between two lists of [TilesLaneState] to optimize the number of onBind events being called
 */
internal class EpgItemDiffCallback(
    private val oldList: List<TilesLaneState>,
    private val newList: List<TilesLaneState>
) : DiffUtil.Callback() {

  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  /**
   * Lanes with the same brandValue count as one item, so a moved lane keeps its row.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition].brandValue == newList[newItemPosition].brandValue
  }

  /**
   * Uses TilesLaneState equality, so rows whose state is equal are not rebound.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }
}

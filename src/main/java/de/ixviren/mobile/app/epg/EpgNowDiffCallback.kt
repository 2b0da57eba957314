/*
 * Compares two TilesLaneState lists for DiffUtil. Lanes with an equal brandValue count as the same
 * item, and equals on the whole state decides whether that lane changed.
 */
package de.ixviren.mobile.app.epg

import androidx.recyclerview.widget.DiffUtil

internal class EpgNowDiffCallback(
    private val oldList: List<TilesLaneState>,
    private val newList: List<TilesLaneState>
) : DiffUtil.Callback() {

  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  /**
   * If a lane's brandValue changes, DiffUtil treats it as one removal plus one insertion.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition].brandValue == newList[newItemPosition].brandValue
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }
}

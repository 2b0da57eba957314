package de.ixviren.mobile.app.editorial.view.personalization

import androidx.recyclerview.widget.DiffUtil
import de.renmezo.pluggable.core.cover.SelectableSportsCover

/**
 * The rows of the sports selection lane: a sport keeps its row by id, and the row is rebound when
 * anything of it changed (its selection above all).
 */
object SportsSelectionDiffCallback {
    fun create(): DiffUtil.ItemCallback<SelectableSportsCover> =
        object : DiffUtil.ItemCallback<SelectableSportsCover>() {
            override fun areItemsTheSame(oldItem: SelectableSportsCover, newItem: SelectableSportsCover): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SelectableSportsCover, newItem: SelectableSportsCover): Boolean =
                oldItem == newItem
        }
}

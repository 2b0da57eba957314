/*
 * Shows selectable sport covers, one TitleCoverViewHolder per cover. ListAdapter works out list
 * changes with SportsSelectionDiffCallback, and each click is passed on with the cover and its
 * position.
 */
package de.ixviren.mobile.app.editorial.view.personalization

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.cover.holder.TitleCoverViewHolder
import app.ui.binding.SelectableSportBinding

import de.renmezo.pluggable.core.cover.SelectableSportsCover

class SportsSelectionAdapter(private val onItemClicked: (SelectableSportsCover, Int) -> Unit) :
    ListAdapter<SelectableSportsCover, TitleCoverViewHolder>(SportsSelectionDiffCallback.create()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleCoverViewHolder {
        return TitleCoverViewHolder(
            SelectableSportBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    override fun onBindViewHolder(holder: TitleCoverViewHolder, position: Int) {
        // A position missing from currentList returns without binding instead of throwing.
        holder.bind(currentList.getOrNull(position) ?: return)
    }
}

/*
 * Binds a list of genre covers to holders inflated from the genre item layout and sized to a fixed
 * pixel pair, passing each click on with the item and its position. The list changes only through
 * setItems, which replaces it wholesale and redraws every row.
 */
package de.ixviren.mobile.app.editorial.view.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GenreItemBinding
import app.cover.holder.SeriesCoverViewHolder2 as SeriesCoverViewHolder
import de.renmezo.pluggable.core.cover.GenreItemCover
import app.core2.replaceAll

class GenreLaneAdapter(
    private val itemSize: Pair<Int, Int>,
    private val onItemClicked: (GenreItemCover, Int) -> Unit
) : RecyclerView.Adapter<SeriesCoverViewHolder>() {

    val items = mutableListOf<GenreItemCover>()

    override fun onBindViewHolder(holder: SeriesCoverViewHolder, position: Int) {
        // An out-of-range position binds nothing, so the holder keeps whatever it last showed.
        items.getOrNull(position)?.run {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesCoverViewHolder {
        val binding = GenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeriesCoverViewHolder(binding, onItemClicked).apply {
            setSize(itemSize)
        }
    }

    fun setItems(items: List<GenreItemCover>) {
        this.items.replaceAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}

/*
 * Binds a selectable sport entry: one text view shows the title, mirrors the cover's selected
 * state, and reports clicks with the cover and the holder's adapter position at click time.
 */
package app.cover.holder

import app.cover.base.BaseCoverViewHolder
import app.ui.binding.SelectableSportBinding
import de.renmezo.pluggable.core.cover.SelectableSportsCover

class TitleCoverViewHolder(
    override val binding: SelectableSportBinding,
    private val onItemClicked: (SelectableSportsCover, adapterPosition: Int) -> Unit
) : BaseCoverViewHolder<SelectableSportsCover, SelectableSportBinding>(binding) {

    override fun bind(cover: SelectableSportsCover) {
        binding.text.text = cover.title
        // Set from the cover on every bind, so the shown selection always follows the cover data.
        binding.text.isSelected = cover.isSelected

        binding.text.setOnClickListener {
            onItemClicked(cover, adapterPosition)
        }
    }
}

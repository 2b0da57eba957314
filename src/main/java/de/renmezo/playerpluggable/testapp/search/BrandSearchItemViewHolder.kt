/*
 * Binds a channel cover into a search row: the cover's image goes into a clipped, shaped
 * background, its joined texts become the title and content description, and the subtitle is a
 * fixed channel label. Clicks pass the cover and row position to the callback.
 */
package de.renmezo.playerpluggable.testapp.search

import androidx.core.content.ContextCompat
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import gg0.TextBinder
import gg0.bindImage
import t80.BaseViewHolder
import tb0.BrandSearchItemBinding

class BrandSearchItemViewHolder(override val binding: BrandSearchItemBinding, private val onItemClicked: (TrackableCover, Int) -> Unit) : BaseViewHolder<ChannelCover, BrandSearchItemBinding>(binding) {

    override fun bind(cover: ChannelCover) {
        with(binding.searchItemImage) {
            bindImage(cover.images?.let { CoverImageUtils.getImageUrl(it) })

            background = ContextCompat.getDrawable(itemView.context, R.drawable.search_brand_item_bg_shape)
            // Clipping to the outline lets the loaded image follow the background shape's outline
            // rather than its rectangular bounds.
            clipToOutline = true
        }

        with(binding.searchItemTitle) {
            TextBinder.bind(this, cover.texts?.let { CoverTextUtils.joinTexts(it) })
        }

        with(binding.searchItemSubtitle) {
            TextBinder.bind(this, itemView.resources.getString(R.string.search_channel))
        }

        with(itemView) {
            // adapterPosition is read inside the listener, so the position reported is the one at
            // click time, not at bind time.
            setOnClickListener { onItemClicked.invoke(cover, adapterPosition) }
            contentDescription = cover.texts?.let { CoverTextUtils.joinTexts(it) }
        }
    }
}

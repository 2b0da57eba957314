/*
 * Binds a channel cover into one search result row: loads its image onto a brand-logo background
 * clipped to that background's outline, shows its title with a fixed brand subtitle, and reports
 * clicks with the cover and its position.
 */
package de.ixviren.mobile.app.search

import adapter.CoverViewHolder
import androidx.core.content.ContextCompat
import databinding.SearchItemBinding
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.titleText
import extensions.loadImage
import extensions.setTextViewText

@Deprecated("We moved to a compose based UI, Please remove this once the feature " +
        "PAN-11223 is fully rolled out")
class BrandSearchItemViewHolder(override val binding: SearchItemBinding,
                                private val onItemClicked: (TrackableCover, Int) -> Unit) : CoverViewHolder<ChannelCover, SearchItemBinding>(binding) {

    override fun bind(cover: ChannelCover) {
        with(binding) {
            searchItemImage.loadImage(cover.images?.resolveImageUrl())
            searchItemImage.background = ContextCompat.getDrawable(itemView.context, R.drawable.search_item_background_brand_logo)
            searchItemImage.clipToOutline = true
            searchItemTitle.setTextViewText(cover.texts?.titleText())
            searchItemSubtitle.setTextViewText(itemView.resources.getString(R.string.channel_type_brand))
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later moves of the row in the adapter.
                onItemClicked.invoke(cover, adapterPosition)
            }
            // Missing texts give a null description.
            itemView.contentDescription = cover.texts?.titleText()
        }
    }
}

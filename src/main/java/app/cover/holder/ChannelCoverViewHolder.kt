/*
 * Binds a ChannelCover into a brand item row. It loads the brand logo and builds the image and row
 * accessibility descriptions from the cover's title text. For radio covers the private helpers
 * show a listen or playing state. For other covers those views are hidden, so a recycled row never
 * keeps an earlier radio state.
 */
package app.cover.holder

import androidx.core.view.isVisible
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.BrandItemBinding
import app.ui.util.loadImage
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R

class ChannelCoverViewHolder(
    override val binding: BrandItemBinding,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<ChannelCover, BrandItemBinding>(binding) {

    /**
     * Hides all three radio views. Non-radio covers need this because a row reused from a radio
     * cover would otherwise keep its play icon and text.
     */
    private fun hideRadioViews(): BrandItemBinding = binding.apply {
        radioPlayText.isVisible = false
        radioPlayIcon.isVisible = false
        playingIcon.isVisible = false
    }

    private fun updatePlayingIndicator(isPlaying: Boolean): BrandItemBinding = binding.apply {
        radioPlayIcon.isVisible = !isPlaying
        playingIcon.isVisible = isPlaying
    }

    private fun updateRadioText(isPlaying: Boolean): BrandItemBinding = binding.apply {
        if (isPlaying) {
            radioPlayText.text = itemView.context.getString(R.string.radio_item_playing)
        } else {
            radioPlayText.text = itemView.context.getString(R.string.radio_item_listen)
        }
    }

    override fun bind(cover: ChannelCover) = with(binding) {
        coverImage.loadImage(cover.images?.getBrandLogoImageUrl())
        coverImage.contentDescription = itemView.context.getString(
            R.string.brand_image_content_description,
            cover.texts?.getTitleText()
        )

        // adapterPosition is read when the click happens, not when bind runs, so the reported
        // position follows later moves of the row.
        itemView.setOnClickListener {
            onItemClicked(cover, adapterPosition)
        }

        itemView.contentDescription = itemView.context.getString(
            R.string.brand_item_content_description,
            cover.texts?.getTitleText()
        )

        // Radio covers show the text and exactly one icon: when isPlaying is true the playing icon
        // and playing text show; when false the play icon and listen text show.
        if (cover.isRadio) {
            val isPlaying = cover.isPlaying
            updatePlayingIndicator(isPlaying)
            updateRadioText(isPlaying)
            radioPlayText.isVisible = true
        } else {
            hideRadioViews()
        }

        Unit
    }
}

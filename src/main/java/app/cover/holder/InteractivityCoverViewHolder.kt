/*
 * Binds an InteractivityItemCover into a square card with an image, title, subtitle and live tag.
 * It tints the image gradient with a blend of the cover's vibrant color. The class is open, and
 * setSize overrides the base sizing. Only the image, not the whole item, takes clicks, and the
 * adapter position is read when the click happens.
 */
package app.cover.holder

import androidx.core.view.isVisible
import app.ui.style.ColorBlendUtils
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.InteractivityItemBinding
import app.ui.util.loadImageWithPlaceholders
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.prirodor.R
import kotlin.Pair
import app.core2.tintDrawable

open class InteractivityCoverViewHolder(
    override val binding: InteractivityItemBinding,
    private val onItemClicked: (InteractivityItemCover, Int) -> Unit
) : BaseCoverViewHolder<InteractivityItemCover, InteractivityItemBinding>(binding) {

    /**
     * Width and height both use only size.second, so the item is square. For example, (300, 200)
     * gives 200 by 200.
     */
    override fun setSize(
        size: Pair<Int, Int>
    ) = with(itemView.layoutParams) {
        width = size.second
        height = size.second
    }

    private fun applyVibrantColor(vibrantColor: Int) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        val gradientDrawable = binding.interactivityImageGradient.background
        gradientDrawable.tintDrawable(blendColor)
    }

    override fun bind(cover: InteractivityItemCover) = with(binding) {
        interactivityCoverImage.loadImageWithPlaceholders(
            url = cover.images?.getPrimaryImageUrl(),
            errorHolder = R.drawable.interactivity_fallback_images
        )
        interactivityTitle.apply {
            text = cover.showTitle
            isVisible = true
        }
        interactivitySubtitle.apply {
            text = cover.headline
            isVisible = true
        }
        // A null isLive hides the tag, since only true passes the comparison.
        interactivityLiveTag.isVisible = cover.isLive == true
        card.clipToOutline = true
        applyVibrantColor(cover.vibrantColorInt)

        interactivityCoverImage.setOnClickListener {
            onItemClicked(cover, bindingAdapterPosition)
        }
    }
}

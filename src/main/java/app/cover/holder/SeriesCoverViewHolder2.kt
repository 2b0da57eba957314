/*
 * Binds a genre-item cover as a card with an image, a title, and a mask tinted from the cover's
 * vibrant color. setSize fixes the item width and gives the image a height from a device-dependent
 * ratio, leaving the item height untouched. bind then fills the content and wires clicks on the
 * card view rather than on the whole item.
 */
package app.cover.holder

import app.core2.tintDrawable
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.GenreItemBinding
import app.ui.style.ColorBlendUtils
import app.ui.util.loadImageWithPlaceholders
import de.renmezo.pluggable.core.cover.GenreItemCover
import de.renmezo.pluggable.core.cover.getTitleText
import device2.DevicePlatform
import kotlin.math.roundToInt

class SeriesCoverViewHolder2(
    override val binding: GenreItemBinding,
    private val onItemClicked: (GenreItemCover, adapterPosition: Int) -> Unit
) : BaseCoverViewHolder<GenreItemCover, GenreItemBinding>(binding) {

    companion object {
        const val ITEM_SPAN = 8
    }

    // Height-to-width ratio of the cover image, depending on the device type
    private fun getAspectRatio() = if (DevicePlatform.fromView(itemView).isTablet) {
        // On tablets, a width of 400 gives 400 × 0.6625 = 265.
        0.6625f
    } else {
        // On other devices, a width of 220 gives about 150.000004, which rounds to 150.
        0.6818182f
    }

    private fun applyColor(vibrantColor: Int) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        binding.coverMask.background.tintDrawable(blendColor)
    }

    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.apply {
            width = size.first
        }

        // The product is rounded to whole pixels and becomes the image height.
        val roundedAspectRatio = (size.first * getAspectRatio()).roundToInt()
        binding.coverImage.layoutParams.apply {
            width = size.first
            height = roundedAspectRatio
        }
    }

    override fun bind(cover: GenreItemCover) {
        binding.coverImage.loadImageWithPlaceholders(
            url = cover.images?.getPrimaryImageUrl()
        )
        binding.title.text = cover.texts?.getTitleText()
        applyColor(cover.vibrantColorInt)

        // Clicks are taken on cardView, and adapterPosition is read when the click fires.
        binding.cardView.setOnClickListener { onItemClicked(cover, adapterPosition) }
    }
}

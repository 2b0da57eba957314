/*
 * Binds a sport-type cover to a card. setSize shrinks the cover image inside the card by fixed
 * margins, and bind loads the image, sets the title and forwards clicks with the holder's current
 * position.
 */
package app.cover.holder

import android.view.View
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.SportTypeItemBinding
import app.ui.util.loadImage
import app.ui.util.setInvisible
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R

class CoverViewHolder(
    override val binding: SportTypeItemBinding,
    private val onItemClicked: (cover: TrackableCover, position: Int) -> Unit
) : BaseCoverViewHolder<SportTypeCover, SportTypeItemBinding>(binding) {

    private fun onCardClicked(cover: SportTypeCover, view: View?) {
        // adapterPosition is read when the click happens, so the reported position follows the
        // item if it has moved since binding.
        onItemClicked.invoke(cover, adapterPosition)
    }

    override fun setSize(size: Pair<Int, Int>) {
        super.setSize(size)
        val (width, height) = size

        with(binding.coverImage) {
            val marginSide = resources.getDimensionPixelSize(R.dimen.sport_type_margin_start_end)
            val marginTopBottom =
                resources.getDimensionPixelOffset(R.dimen.sport_type_margin_bottom_top)

            val lp = layoutParams
            // Margins are taken on both sides, so a 300-pixel width with a 16-pixel side margin
            // gives a 268-pixel image.
            lp.width = width - (marginSide * 2)
            lp.height = height - (marginTopBottom * 2)
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            layoutParams = lp
        }
    }

    override fun bind(cover: SportTypeCover) {
        with(binding) {
            // The image shows only when a primary URL exists; the sport cut URL is loaded first,
            // with the primary URL as fallback. Otherwise the image view is made invisible.
            cover.images?.getPrimaryImageUrl()?.let { primaryImageUrl ->
                coverImage.loadImage(url = cover.images?.let { getSportCutImageUrl(it) }, fallbackUrl = primaryImageUrl)
                coverImage.visibility = View.VISIBLE
            } ?: run {
                coverImage.setInvisible()
            }
            sportTypeTitle.text = cover.texts?.getTitleText()
            itemView.setOnClickListener {
                onCardClicked(cover, it)
            }
        }
    }
}

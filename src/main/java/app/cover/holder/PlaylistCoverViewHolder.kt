/*
 * Fills a square playlist tile using the playlist lane's images. setSize replaces the base sizing
 * so that the item width drives a square image and a square mask. The label carries a play or
 * replay icon depending on whether the playlist is fully watched. The mask gets a new two-color
 * vertical gradient on each bind.
 */
package app.cover.holder

import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import app.ui.binding.PlaylistItemBinding
import app.ui.util.loadImage
import app.ui.util.setInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getLabelText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.callbacks.ContextCompat
import app.cover.base.BaseCoverViewHolder

class PlaylistCoverViewHolder(
    override val binding: PlaylistItemBinding,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
) : BaseCoverViewHolder<PlaylistCover, PlaylistItemBinding>(binding) {

    companion object {}

    override fun bind(cover: PlaylistCover) {
        // The placement makes getPrimaryImageUrl return the image meant for the playlist lane.
        val placement = CoverPlacement.PLAYLIST_LANE

        binding.coverImage.apply {
            // With no URL the image view becomes invisible rather than gone, so the tile keeps its
            // size.
            cover.images?.getPrimaryImageUrl(placement)?.also { imageUrl ->
                loadImage(url = imageUrl)
                isVisible = true
            } ?: setInvisible()
        }
        binding.title.text = cover.texts?.getTitleText()
        // A blank label leaves the label view untouched; only a missing one hides it
        cover.texts?.getLabelText()?.also {
            if (it.isNotBlank()) {
                binding.label.text = it
                binding.label.isVisible = true
                // The icon is refreshed only when a non-blank label is shown.
                binding.updatePlayIcon(cover.isFullyWatched)
            }
        } ?: run {
            binding.label.isVisible = false
        }

        // bindingAdapterPosition gives the position within the adapter that bound this holder,
        // read when the click happens.
        itemView.setOnClickListener { onItemClicked.invoke(cover, bindingAdapterPosition) }

        binding.updateGradient(cover.vibrantColorInt, cover.darkVibrantColorInt)
    }

    override fun setSize(size: Pair<Int, Int>) {
        // Only size.first is read, so a pair of (300, 400) gives a 300-wide item with a 300×300
        // image and mask.
        itemView.layoutParams.width = size.first
        binding.coverImage.layoutParams.apply {
            width = size.first
            height = size.first
        }
        binding.coverMask.layoutParams.apply {
            width = size.first
            height = size.first
        }
    }

    private fun PlaylistItemBinding.updatePlayIcon(isFullyWatched: Boolean) {
        ContextCompat.getDrawable(
            itemView.context,
            if (isFullyWatched) R.drawable.ic_replay else R.drawable.ic_play
        )?.also { drawable ->
            val iconSize = itemView.resources.getDimensionPixelSize(R.dimen.playlist_label_size)
            // setCompoundDrawables draws using the drawable's own bounds, so the size must be set
            // first, or the icon may not appear.
            drawable.setBounds(0, 0, iconSize, iconSize)
            label.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun PlaylistItemBinding.updateGradient(vibrantColorInt: Int, darkVibrantColorInt: Int) {
        // Runs from the vibrant color at the top to the dark vibrant color at the bottom; the 0.9
        // alpha applies to the whole mask view.
        val colors = intArrayOf(vibrantColorInt, darkVibrantColorInt)
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        coverMask.background = gradient
        coverMask.alpha = 0.9f
    }
}

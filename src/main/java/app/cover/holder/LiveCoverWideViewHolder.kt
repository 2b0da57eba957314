/*
 * Binds a live programme into a wide card. To the fields of the list variant (time range, plus
 * tag, first brand's logo, title, colours and channel label) it adds a 16:9 still image and a
 * tinted gradient over that image. setSize derives both the item size and the image box from the
 * same width. The click path starts the channel-switch metric and then passes the cover and the
 * position at click time to the callback.
 */
package app.cover.holder

import android.view.View
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.timing2.PerformanceMetric.EpgChannelSwitchMetric
import app.ui.binding.ItemLiveTvBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import app.ui.style.ColorBlendUtils
import androidx.core.content.ContextCompat
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.tracking.EventTracker
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

class LiveCoverWideViewHolder(override val binding: ItemLiveTvBinding, private val onItemClicked: (cover: LiveCover, position: Int) -> Unit) : LiveCoverViewHolder(binding) {

    companion object {
        const val SPAN = 8
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }

    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.width = size.first
        itemView.layoutParams.height = size.second

        // keep the cover image at 16:9
        with(binding.liveCoverImage.layoutParams) {
            width = size.first
            // The height is the width times 9/16, rounded, so a 320 px width gives a 180 px
            // height.
            height = (width * 0.5625f).roundToInt()
        }
    }

    override fun bind(cover: LiveCover) {
        // On a load error the 16:9 fallback drawable is shown in place of the still.
        binding.liveCoverImage.loadImageWithPlaceholders(cover.images?.getLiveStillImageUrl(CoverPlacement.LIVE_LANE), null, errorHolder = R.drawable.fallback_16_9)
        binding.liveProgramTime.text = formatTimeRange(cover)
        binding.premiumTag.isVisible = cover.isPlus == true

        cover.brands?.firstOrNull()?.let { brand ->
            val brandLogo = brand.images?.getBrandLogoImageUrl()

            binding.liveChannelLogo.run {
                isVisible = brandLogo.isNotNullOrEmpty()
                loadImage(brandLogo)
            }

        } ?: run {
            binding.liveChannelLogo.visibility = View.GONE
        }

        binding.liveTitle.text = cover.texts?.getTitleText()

        // A cover colour that cannot be converted falls back to the resource colour. The blended
        // result is shared by the container and the gradient so that the two match.
        val vibrantColor = cover.vibrantColor.colorToInt() ?: ContextCompat.getColor(itemView.context, R.color.vibrant_color_fallback)
        val vibrantColorInner: Int = ColorBlendUtils.blend(vibrantColor)

        binding.liveItemViewContainer.setBackgroundColor(vibrantColorInner)
        binding.coverImageGradient.background.tintDrawable(vibrantColorInner)

        // adapterPosition is read inside the listener, so it reflects the item's place at the
        // moment it is tapped.
        itemView.setOnClickListener {
            EventTracker.start(key = EpgChannelSwitchMetric.key)
            onItemClicked(cover, adapterPosition)
        }

        itemView.contentDescription = itemView.context.getString(R.string.live_item_content_description, cover.brands?.firstOrNull()?.title)

        binding.container.clipToOutline = true
    }

    private fun formatTimeRange(cover: LiveCover) = timeFormat.format(cover.startTime) + " - " + timeFormat.format(cover.endTime)
}

/*
 * Binds a live programme into a compact list item. The item shows the start and end time, a plus
 * tag, the channel logo of the first brand, the title, a blended background colour and an
 * accessibility label naming the channel. The size comes from outside through setSize, which
 * writes the item's layout params directly. A click starts the channel-switch timing metric and
 * then hands the cover and the current position to the adapter callback.
 */
package app.cover.holder

import android.view.View
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.timing2.PerformanceMetric.EpgChannelSwitchMetric
import app.ui.binding.LiveTvAustriaItemBinding
import app.ui.util.loadImage
import app.ui.style.ColorBlendUtils
import androidx.core.content.ContextCompat
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.tracking.EventTracker
import java.text.SimpleDateFormat
import java.util.Locale

class LiveCoverListViewHolder(override val binding: LiveTvAustriaItemBinding, private val onItemClicked: (cover: LiveCover, position: Int) -> Unit) : LiveCoverViewHolder(binding) {

    companion object {
        const val SPAN = 8
        /**
         * One formatter is shared by every instance; HH gives 24-hour times in the device's
         * default time zone.
         */
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }

    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.width = size.first
        itemView.layoutParams.height = size.second
    }

    override fun bind(cover: LiveCover) {
        binding.programTime.text = formatTimeRange(cover)
        binding.premiumTag.isVisible = cover.isPlus == true

        // With no brand at all the logo is hidden; with a brand but no logo URL, isVisible turns
        // false while loadImage still receives the null URL.
        cover.brands?.firstOrNull()?.let { brand ->
            val brandLogo = brand.images?.getBrandLogoImageUrl()

            binding.channelLogo.run {
                isVisible = brandLogo.isNotNullOrEmpty()
                loadImage(brandLogo)
            }

        } ?: run {
            binding.channelLogo.visibility = View.GONE
        }

        binding.title.text = cover.texts?.getTitleText()

        // A cover colour that colorToInt cannot convert falls back to the resource colour before
        // blending.
        val vibrantColor = cover.vibrantColor.colorToInt() ?: ContextCompat.getColor(itemView.context, R.color.vibrant_color_fallback)
        val vibrantColorInner: Int = ColorBlendUtils.blend(vibrantColor)

        binding.itemContainer.setBackgroundColor(vibrantColorInner)

        // The metric starts first so that any work the callback triggers falls inside the measured
        // span.
        itemView.setOnClickListener {
            EventTracker.start(key = EpgChannelSwitchMetric.key)
            onItemClicked(cover, adapterPosition)
        }

        itemView.contentDescription = itemView.context.getString(R.string.live_item_content_description, cover.brands?.firstOrNull()?.title)

        binding.containerCard.clipToOutline = true
    }

    /**
     * For example, a start of 20:15 and an end of 21:00 give "20:15 - 21:00".
     */
    private fun formatTimeRange(cover: LiveCover) = timeFormat.format(cover.startTime) + " - " + timeFormat.format(cover.endTime)
}

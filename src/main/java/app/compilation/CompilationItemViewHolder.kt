/*
 * Binds one compilation episode row in a RecyclerView from a CompilationItemCover. bind fills the
 * title, cover image, availability tag, ads tag, channel logo, resume progress, a metadata line
 * and the download button. It also wires the row click to report the cover and the holder's
 * adapter position. Each private helper owns one part of the row and is called only from bind.
 * bind runs on every rebind, so it resets views that a previous cover set. Image URLs come from
 * the ImageUrlResolver methods this holder implements.
 */
package app.compilation

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import datetime.AvailabilityDateFormatter
import app.catalog2.VibrantColor.Companion.parseOrDefault
import app.core2.isNotNullOrBlank
import app.teaser2.isWithinFirstMinute
import app.theme.ColorPalette
import app.theme.MobileTheme
import availability.AvailabilityInfoUtils
import app.ui.binding.CompilationEpisodeListItemBinding
import app.ui.format.EpisodeFormatter
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import de.ixviren.foundation.ui.ComposableContent
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R

class CompilationItemViewHolder(
    private val binding: CompilationEpisodeListItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val timeFormatter: EpisodeFormatter,
    private val onItemClicked: (CompilationItemCover, Int) -> Unit,
    private val createDownloadButton: (String) -> ComposableContent?
) : RecyclerView.ViewHolder(binding.root), ImageUrlResolver {

    fun bind(cover: CompilationItemCover) {
        with(binding) {
            title.text = cover.texts?.getTitleText()
            coverImage.loadImageWithPlaceholders(
                cover.images?.let { getPrimaryImageUrl(it, CoverPlacement.STANDARD_LANE) }
            )
            val availabilityInfoText = AvailabilityDateFormatter.format(
                itemView.resources,
                cover.availabilityEndsAt
            )
            // The tag is tinted with the compilation's vibrant color, passed through
            // parseOrDefault so a missing value still yields a color.
            AvailabilityInfoUtils.setTagColor(
                availabilityInfo,
                parseOrDefault(cover.compilationVibrantColor).value
            )
            availabilityInfo.text = availabilityInfoText
            // The tag and its gradient share one visibility, so both are hidden whenever the
            // formatter returns null or empty text.
            availabilityInfo.isVisible = !availabilityInfoText.isNullOrEmpty()
            availabilityInfoGradient.isVisible = availabilityInfo.isVisible

            bindAdsTags(cover)
            bindChannelLogo(cover)

            // The !! below assumes resumePosition is non-null whenever isWithinFirstMinute returns
            // false.
            if (cover.resumePosition.isWithinFirstMinute()) {
                progressBar.isGone = true
            } else {
                progressBar.progress = cover.resumePosition!!.percentage
                progressBar.isVisible = true
            }
            // Builds "duration[, age label][, air date]". A separator is added only when something
            // already precedes the age label or the air date.
            val metaDataText = StringBuilder().apply {
                append(timeFormatter.formatDuration(cover.duration))
                cover.ageRating?.minAge?.toInt()?.let { ageRating ->
                    if (this.isNotBlank()) {
                        append(", ")
                    }
                    append(itemView.resources.getString(R.string.age_rating_label, ageRating))
                }
                // Either date is enough to add this part, and formatAirdate receives both of them.
                if (cover.airDate != null || cover.createdAt != null) {
                    if (this.isNotBlank()) {
                        append(", ")
                    }
                    append(
                        timeFormatter.formatAirdate(
                            cover.airDate,
                            cover.createdAt
                        )
                    )
                }
            }
            metaData.text = metaDataText
            // The listener is replaced on each bind, so a click always reports the cover bound
            // most recently.
            itemView.setOnClickListener { onItemClick(cover, it) }
            itemView.contentDescription = cover.texts?.getTitleText()

            bindDownloadButton(cover)
        }
    }

    private fun bindAdsTags(cover: CompilationItemCover) {
        // When this returns false, neither tag's visibility is changed here, so both keep their
        // state from the layout or from an earlier bind.
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        }
    }

    private fun bindDownloadButton(
        cover: CompilationItemCover
    ) {
        // Visibility is updated for every cover, but the Compose content is only set for
        // downloadable ones.
        binding.downloadButton.isVisible = cover.isDownloadable
        if (cover.isDownloadable) {
            binding.downloadButton.apply {
                // The composition is disposed when the view detaches or the holder leaves the
                // recycled pool, so pooled rows drop their download content.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                )
                setContent {
                    MobileTheme(ColorPalette.defaultColor()) {
                        createDownloadButton(cover.id)?.Content()
                    }
                }
            }
        }
    }


    private fun bindChannelLogo(cover: CompilationItemCover) {
        // Only the first brand's logo is used. No brands, no images or a blank URL hides both the
        // logo and its radial gradient.
        val channelLogoImageUrl = cover.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) }
        binding.radialGradient.isVisible = channelLogoImageUrl.isNotNullOrBlank()
        binding.channelLogo.isVisible = channelLogoImageUrl.isNotNullOrBlank()
        binding.channelLogo.loadImage(channelLogoImageUrl)
    }

    private fun onItemClick(cover: CompilationItemCover, view: View) {
        // The position is read at click time rather than at bind time, so it reflects any moves
        // made since the row was bound.
        onItemClicked(cover, adapterPosition)
    }

}

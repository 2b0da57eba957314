/*
 * Fills one episode card from a PlayableCover: title, cover image, availability tag, resume
 * progress, brand logo, a duration/age/air-date line, an ad or premium tag and an optional
 * composed download button. bind runs these binders one after another, and each one sets the state
 * of its views in every branch, so a recycled card does not keep visibility or text from its
 * previous cover. The click listener and content description are replaced on each bind. Download
 * buttons come from the factory passed in, which the adapter caches per cover ID.
 */
package app.seasons

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.VibrantColor.Companion.parseOrDefault
import app.core2.isNotNullOrEmpty
import app.teaser2.isWithinFirstMinute
import app.theme.ColorPalette
import app.theme.MobileTheme
import app.ui.binding.EpisodeListItemBinding
import app.ui.format.EpisodeFormatter
import app.ui.format.makeBoldSpan
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import androidx.core.view.isVisible
import de.ixviren.foundation.ui.ComposableContent
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import datetime.AvailabilityDateFormatter
import availability.AvailabilityInfoUtils

/**
 * ViewHolder for playable items (episodes) in a lane.
 */
internal class PlayableItemViewHolder(
    private val binding: EpisodeListItemBinding,
    private val timeFormatter: EpisodeFormatter,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (PlayableCover, position: Int, listCount: Int) -> Unit,
    private val createDownloadButton: ((String) -> ComposableContent?)?,
    private val listCount: Int
) : RecyclerView.ViewHolder(binding.root),
    ImageUrlResolver {

    fun bind(playableCover: PlayableCover) {
        bindTitle(playableCover)
        bindCoverImage(playableCover)
        bindAvailabilityInfo(playableCover)
        bindProgress(playableCover)
        bindBrandLogo(playableCover)
        bindMetadata(playableCover)
        bindAdTags(playableCover)
        bindDownloadButton(playableCover)

        itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not at bind time, so the
            // reported position follows the card's current place in the adapter.
            onItemClicked(playableCover, bindingAdapterPosition, listCount)
        }

        itemView.contentDescription = playableCover.texts?.getTitleText()
    }

    private fun bindTitle(playableCover: PlayableCover) {
        val textView = binding.episodeTitle

        when (playableCover) {
            is EpisodeCover if playableCover.seasonId != "bonus_id" && playableCover.episodeNumber != null -> {
                if (playableCover.isPreview) {
                    val format = itemView.resources.getString(R.string.series_episode_with_preview_title_format)
                    val unformattedTitle = String.format(format, playableCover.episodeNumber, playableCover.texts?.getTitleText())
                    // Bold runs from the start of the formatted title to its first newline, so
                    // only the text before the line break in the preview format is emphasized.
                    val boldTitle = unformattedTitle.makeBoldSpan(
                        context = textView.context,
                        boldFontSize = textView.textSize,
                        start = 0,
                        end = unformattedTitle.indexOf('\n')
                    )
                    textView.text = boldTitle
                } else {
                    val format = itemView.resources.getString(R.string.series_episode_title_format)
                    textView.text = String.format(format, playableCover.episodeNumber, playableCover.texts?.getTitleText())
                }
            }

            else -> textView.text = playableCover.texts?.getTitleText()
        }
    }

    private fun bindCoverImage(playableCover: PlayableCover) {
        val imageView = binding.coverImage
        imageView.loadImageWithPlaceholders(
            url = playableCover.images?.let { getPrimaryImageUrl(it, CoverPlacement.EPISODE_LANE) }
        )
    }

    private fun bindAvailabilityInfo(playableCover: PlayableCover) {
        val availabilityInfo = binding.availabilityInfo

        val updatedText = AvailabilityDateFormatter.format(itemView.resources, playableCover.availabilityEndsAt)

        // Get the accent color for the tag background
        val vibrantHexString = when (playableCover) {
            is EpisodeCover -> playableCover.seriesVibrantColor ?: playableCover.vibrantColor
            else -> playableCover.vibrantColor
        }

        // An episode's series color is used ahead of its own vibrant color; the chosen hex string,
        // which may be null, goes to parseOrDefault.
        val tagColor = parseOrDefault(vibrantHexString).value

        // Apply color to tag
        AvailabilityInfoUtils.setTagColor(availabilityInfo, tagColor)

        // Set text and visibility
        availabilityInfo.text = updatedText
        // A null or empty formatted end date hides the tag, and the gradient behind it copies the
        // tag's visibility, so the two are always shown or hidden together.
        availabilityInfo.visibility = if (updatedText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.availabilityInfoGradient.visibility = binding.availabilityInfo.visibility
    }

    private fun bindBrandLogo(playableCover: PlayableCover) {
        // Only the first brand in the list is used; a null or empty brand list hides both the logo
        // and its gradient.
        val brand = playableCover.brands?.firstOrNull()
        if (brand != null) {
            val logoImageUrl = brand.images?.let { getBrandLogoImageUrl(it) }

            // The logo view is shown whenever a brand exists, but the radial gradient appears only
            // when a logo URL was actually resolved.
            binding.radialGradient.isVisible = logoImageUrl.isNotNullOrEmpty()
            binding.channelLogo.visibility = View.VISIBLE
            binding.channelLogo.loadImage(
                url = logoImageUrl
            )
            return
        }

        binding.radialGradient.visibility = View.GONE
        binding.channelLogo.visibility = View.GONE
    }

    private fun bindProgress(playableCover: PlayableCover) {
        val progressView = binding.episodeProgress
        progressView.run {
            val resume = playableCover.resumePosition
            if (resume != null) {
                // A resume position within its first minute hides the bar just like a missing one;
                // otherwise its percentage becomes the bar's progress.
                if (resume.isWithinFirstMinute()) {
                    visibility = View.GONE
                } else {
                    progress = resume.percentage
                    visibility = View.VISIBLE
                }
            } else {
                // Hide progress for covers without a resume position
                visibility = View.GONE
            }
        }
    }

    private fun bindMetadata(playableCover: PlayableCover) {
        val metaData = StringBuilder()

        metaData.append(timeFormatter.formatDuration(playableCover.duration))
        // The age is truncated to Int. Each piece is preceded by ", " only when something
        // non-blank is already there, so an empty duration leaves no leading comma; duration, age
        // label and air date give "duration, age label, air date".
        playableCover.ageRating?.minAge?.toInt()?.let { age ->
            if (metaData.isNotBlank()) {
                metaData.append(", ")
            }
            metaData.append(itemView.resources.getString(R.string.age_rating_label, age))
        }

        when (playableCover) {
            is EpisodeCover if playableCover.airDate != null || playableCover.createdAt != null -> {
                if (metaData.isNotBlank()) {
                    metaData.append(", ")
                }
                metaData.append(timeFormatter.formatAirdate(playableCover.airDate, playableCover.createdAt))
            }

            else -> Unit
        }

        val metaTextView = binding.episodeMetaData
        metaTextView.text = metaData
    }

    private fun bindAdTags(playableCover: PlayableCover) {
        // make sure to not show both withAd and premium tag
        if (shouldShowWithAdsTag()) {
            // When the check returns true, only the with-ads tag can appear, and only for covers
            // with isWithAds; otherwise only the premium tag can, for isPremium covers.
            binding.withAdsTag.visibility = if (playableCover.isWithAds) View.VISIBLE else View.GONE
            binding.premiumTag.visibility = View.GONE
        } else {
            binding.premiumTag.visibility = if (playableCover.isPremium) View.VISIBLE else View.GONE
            binding.withAdsTag.visibility = View.GONE
        }
    }

    private fun bindDownloadButton(playableCover: PlayableCover) {
        // Covers that are not episodes hide the download slot and skip the compose setup.
        val episodeCover = playableCover as? EpisodeCover ?: run {
            binding.downloadButton.visibility = View.GONE
            return
        }

        binding.downloadButton.run {
            visibility = if (episodeCover.isDownloadable) View.VISIBLE else View.GONE

            if (episodeCover.isDownloadable) {
                // The composition is disposed when the view leaves the window or its holder is
                // released from the recycled pool, and setContent replaces the content on each
                // bind of a downloadable episode.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

                setContent {
                    MobileTheme(
                        accentColor = ColorPalette.defaultColor()
                    ) {
                        // The factory is called inside the composition with the episode ID;
                        // through the adapter's cache, rebinding the same ID reuses the same
                        // button content, and a null result renders nothing.
                        val button = createDownloadButton?.invoke(episodeCover.id)
                        button?.Content()
                    }
                }
            }
        }
    }
}

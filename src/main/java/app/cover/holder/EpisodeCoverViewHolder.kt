/*
 * Fills an episode tile in a lane from one EpisodeCover. Because holders are reused, bind sets
 * most views' visibility in both branches rather than relying on layout defaults. The order of
 * steps matters in one place: the general availability line reads the visibility that
 * updateAvailabilityInfo has just set on the resume availability view. The cover's vibrant color
 * feeds both the availability tag tint and the overlay that ColorBlendUtils blends for the
 * gradients.
 */
package app.cover.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core2.isNotNullOrBlank
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.EpisodeItemBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import uihelpers.getAgeRatingIcon
import datetime.AvailabilityDateFormatter
import app.cover.base.BaseCoverViewHolder
import availability.AvailabilityInfoUtils
import app.ui.style.ColorBlendUtils

class EpisodeCoverViewHolder(
    override val binding: EpisodeItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<EpisodeCover, EpisodeItemBinding>(binding) {

    override fun bind(cover: EpisodeCover) {
        val primaryImageUrl = cover.images?.getPrimaryImageUrl()
        val vibrantColorInt = cover.vibrantColorInt
        binding.coverImage.loadImageWithPlaceholders(
            url = primaryImageUrl,
            placeHolder = R.drawable.fallback_bg_gradient,
        )

        binding.ageRatingIcon.apply {
            // Hidden first so a reused view does not keep a previous cover's badge; it is shown
            // again only when minAge is non-null.
            isVisible = false
            cover.ageRating?.takeIf { it.minAge != null }?.also {
                it.getAgeRatingIcon().let { drawableRes ->
                    setImageResource(drawableRes)
                    // The description is the minAge value.
                    contentDescription = cover.ageRating?.minAge.toString()
                    isVisible = true
                }
            }
        }

        updateAvailabilityInfo(
            cover = cover,
            vibrantColorInt = vibrantColorInt
        )

        // The general availability line only shows when no resume availability info is shown
        binding.availability.isVisible = !binding.resumeAvailabilityInfo.isVisible
        // This must follow updateAvailabilityInfo, or it would read the previous cover's state.
        // Example: a non-empty formatted end date shows the resume info, and the general line
        // stays hidden and unbound.
        if (!binding.resumeAvailabilityInfo.isVisible) {
            binding.availability.bind(cover, vibrantColorInt)
        }

        // A null or blank logo URL counts as no logo. With a logo, the title is made invisible
        // rather than gone, so it keeps its space, and it is handed to loadImageWithFallbackText
        // together with the parent asset title.
        val hasArtLogo = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE).isNotNullOrBlank()
        binding.artLogo.isGone = !hasArtLogo
        if (!hasArtLogo) {
            binding.title.isVisible = true
        } else {
            binding.title.setInvisible()
        }

        if (hasArtLogo) {
            val artLogoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
            binding.artLogo.loadImageWithFallbackText(
                url = artLogoUrl,
                fallbackTextView = binding.title,
                fallbackText = cover.texts?.getParentAssetTitleText()
            )
            binding.artLogo.contentDescription = cover.texts?.getParentAssetTitleText()
        } else {
            binding.title.text = cover.texts?.getParentAssetTitleText()
        }

        // The format resource receives the season number first, then the episode number.
        binding.episodeNumber.text = itemView.resources.getString(
            R.string.episode_season_number,
            cover.seasonNumber,
            cover.episodeNumber
        )

        binding.resumeProgress.apply {
            // The lambda parameter named cover here is the resume position, not the EpisodeCover.
            // A positive percentage shows the bar; zero, a negative value or a null position hides
            // it.
            cover.resumePosition?.let { cover ->
                if (cover.percentage > 0) {
                    progress = cover.percentage
                    contentDescription = cover.percentage.toString()
                    isVisible = true
                } else {
                    isVisible = false
                }
            } ?: run {
                isVisible = false
            }
        }

        // Only the first brand is used. An empty logo URL hides the logo view, but loadImage is
        // still called with that URL.
        cover.brands?.firstOrNull()?.also { brand ->
            val channelLogoUrl = brand.images?.getBrandLogoImageUrl()
            binding.channelLogo.isVisible = channelLogoUrl.isNotNullOrEmpty()
            binding.channelLogo.loadImage(
                url = channelLogoUrl
            )
        } ?: run {
            binding.channelLogo.isVisible = false
        }

        updateTags(cover)
        applyVibrantColor(vibrantColorInt)

        // adapterPosition is read when the click happens, not at bind time.
        itemView.setOnClickListener {
            onItemClicked(cover, adapterPosition)
        }

        // The whole item is described by the episode title text, while the visible title shows the
        // parent asset title.
        itemView.contentDescription = cover.texts?.getTitleText()
    }

    private fun updateTags(cover: EpisodeCover) {
        // The lambda is evaluated on each bind, so the choice can change between binds; the two
        // tags are never both visible.
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = cover.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    private fun updateAvailabilityInfo(cover: EpisodeCover, vibrantColorInt: Int) {
        binding.resumeAvailabilityInfo.apply {
            val availabilityEndsAt = AvailabilityDateFormatter.format(
                itemView.resources,
                cover.availabilityEndsAt
            )
            // A null or empty formatted date hides the view as gone, which in turn lets bind show
            // the general availability line.
            when (availabilityEndsAt.isNotNullOrEmpty()) {
                true -> {
                    AvailabilityInfoUtils.setTagColor(
                        tag = binding.resumeAvailabilityInfo,
                        color = vibrantColorInt
                    )
                    text = availabilityEndsAt
                    isVisible = true
                }

                else -> this.isGone = true
            }
        }
    }

    private fun applyVibrantColor(vibrantColor: Int) {
        // One blended color serves both as the top gradient's solid background and as the tint of
        // the vibrant gradient drawable.
        val overlay = ColorBlendUtils.blend(vibrantColor)
        binding.topGradient.setBackgroundColor(overlay)
        binding.vibrantGradient.background.tintDrawable(overlay)
    }
}

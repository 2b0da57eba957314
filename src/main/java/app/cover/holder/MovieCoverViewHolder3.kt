/*
 * Binds a movie cover with resume state into a ResumeMovieItemBinding: the image with a gradient
 * error drawable, an optional age-rating icon, availability-end text, an art logo or title, watch
 * progress, time left, the first brand's logo, tags and blended colors. bind runs these steps in
 * order and reads vibrantColorInt once, sharing it between the availability tag and the
 * background. Each optional view gets an explicit visibility on every bind, so state from a
 * previous cover does not remain. Durations are formatted through the injected EpisodeFormatter.
 */
package app.cover.holder

import android.view.View
import androidx.core.view.isVisible
import app.core2.isNotNullOrBlank
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.ResumeMovieItemBinding
import ageRating.AgeRating2
import ageRating.VisualStyle
import datetime.AvailabilityDateFormatter
import availability.AvailabilityInfoUtils
import app.ui.style.ColorBlendUtils
import app.ui.format.EpisodeFormatter
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.loadImage
import app.ui.util.setInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement.STANDARD_LANE
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R

class MovieCoverViewHolder3(
    override val binding: ResumeMovieItemBinding,
    private val timeFormatter: EpisodeFormatter,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<MovieCover, ResumeMovieItemBinding>(binding) {

    /**
     * The tag is shown only when the formatter returns non-null, non-empty text for
     * availabilityEndsAt. Its tag color comes from the same vibrant color the background uses.
     */
    private fun bindAvailability(cover: MovieCover, vibrantColor: Int) {
        with(binding.resumeAvailabilityInfo) {
            val info = AvailabilityDateFormatter.format(itemView.resources, cover.availabilityEndsAt)
            if (info.isNotNullOrEmpty()) {
                AvailabilityInfoUtils.setTagColor(this, vibrantColor)
                text = info
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as the featured lane: shouldShowWithAdsTag decides which single tag can appear,
     * and the other is forced hidden.
     */
    private fun updateTags(cover: MovieCover) {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = cover.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    /**
     * The color is blended once, so the container background and the gradient tint match.
     */
    private fun applyColor(vibrantColor: Int) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        binding.resumeMovieItemContainer.setBackgroundColor(blendColor)
        binding.vibrantGradient.background.tintDrawable(blendColor)
    }

    override fun bind(cover: MovieCover) {
        binding.coverImage.loadImageWithPlaceholders(
            url = cover.images?.getPrimaryImageUrl(),
            errorHolder = R.drawable.fallback_bg_gradient
        )

        // Hidden first, and shown only when minAge exists, converts to an Int, maps to an
        // AgeRating2, and that rating yields an icon. Any null along this chain leaves it hidden.
        binding.ageRatingTag.visibility = View.GONE
        cover.ageRating?.minAge?.toInt()?.let { minAge ->
            AgeRating2.fromAge(minAge)?.getIcon(VisualStyle.FULL, itemView.resources)?.also{
                binding.ageRatingTag.setImageDrawable(it)
                binding.ageRatingTag.contentDescription = cover.ageRating?.minAge.toString()
                binding.ageRatingTag.visibility = View.VISIBLE
            }
        }

        val vibrantColor = cover.vibrantColorInt
        bindAvailability(cover, vibrantColor)

        val artLogoUrl = cover.images?.getArtLogoImageUrl(STANDARD_LANE)
        // Null and blank URLs both count as having no art logo.
        val hasArtLogo = artLogoUrl.isNotNullOrBlank()

        binding.artLogo.isVisible = hasArtLogo
        // The logo's content description is set even when the logo is hidden.
        binding.artLogo.contentDescription = cover.texts?.getTitleText()
        // The title keeps its space while the art logo is shown
        if (!hasArtLogo) {
            binding.movieTitle.isVisible = true
        } else {
            binding.movieTitle.setInvisible()
        }
        // With an art logo, the title view and text go to the loader as its fallback. Without one,
        // the title is written directly.
        if (hasArtLogo) {
            binding.artLogo.loadImageWithFallbackText(
                url = cover.images?.getArtLogoImageUrl(STANDARD_LANE),
                fallbackTextView = binding.movieTitle,
                fallbackText = cover.texts?.getTitleText()
            )
        } else {
            binding.movieTitle.text = cover.texts?.getTitleText()
        }

        binding.progressBar.apply {
            val resumeProgress = cover.resumePosition
            // The bar shows only for a resume position with a percentage above zero. For example,
            // 42 sets progress to 42, while 0 or a missing resume position hides the bar.
            if (resumeProgress != null) {
                when {
                    resumeProgress.percentage > 0 -> {
                        progress = resumeProgress.percentage
                        contentDescription = resumeProgress.percentage.toString()
                        visibility = android.view.View.VISIBLE
                    }
                    else -> {
                        visibility = android.view.View.GONE
                    }
                }
            } else {
                visibility = android.view.View.GONE
            }
        }

        // Time left is the total duration minus the resume position, with each null taken as 0 ms.
        // For example, 5,400,000 − 1,800,000 = 3,600,000 ms is formatted through the time-left
        // string.
        binding.movieDuration.text = timeFormatter.formatDuration(
            duration = (cover.duration ?: 0L) - (cover.resumePosition?.positionMs ?: 0L),
            stringFormatResourceId = R.string.episode_duration_time_left_format
        )

        // Only the first brand is used, and its logo view shows only for a non-empty URL. With no
        // brand, the logo view is hidden.
        cover.brands?.firstOrNull()?.let { brand ->
            val brandLogoUrl = brand.images?.getBrandLogoImageUrl()
            binding.movieChannelLogo.isVisible = brandLogoUrl.isNotNullOrEmpty()
            binding.movieChannelLogo.loadImage(url = brandLogoUrl)
        } ?: run {
            binding.movieChannelLogo.isVisible = false
        }

        updateTags(cover)

        applyColor(vibrantColor)

        // The click reads adapterPosition when it fires. The item's content description is the
        // plain title, with no string resource around it.
        itemView.setOnClickListener { onItemClicked(cover, adapterPosition) }
        itemView.contentDescription = cover.texts?.getTitleText()
    }
}

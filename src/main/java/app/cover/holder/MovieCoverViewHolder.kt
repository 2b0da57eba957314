/*
 * Binds a MovieCover into a ranked lane item. bind sets per-position number drawables, tints views
 * with the vibrant color, and loads the hero image with a fallback URL. It then shows either the
 * art logo or title text, adds genre keywords, and sets the channel logo and badges. It also sets
 * the accessibility description. Each optional view is set visible or hidden on every bind, so
 * recycled items keep no stale state.
 */
package app.cover.holder

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.ui.style.ColorBlendUtils
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.core2.tintView
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.Top10MovieItemBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setVisibleOrInvisible
import de.ixviren.mobile.ui.widget.LaneDrawables
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R

class MovieCoverViewHolder(
    override val binding: Top10MovieItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<MovieCover, Top10MovieItemBinding>(binding) {

    /**
     * Only one badge can be visible. shouldShowWithAdsTag() selects which flag counts, and a null
     * flag is treated as false.
     */
    private fun MovieCover.updateBadges() {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = isWithAds == true
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = isPremium == true
            binding.withAdsTag.isVisible = false
        }
    }

    /**
     * The blended shade goes to both the container and the gradient background, so the two match.
     */
    private fun applyVibrantColor(vibrantColor: Int) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        binding.itemContainer.setBackgroundColor(blendColor)
        val gradientDrawable = binding.vibrantGradient.background
        gradientDrawable.tintDrawable(blendColor)
    }

    override fun bind(cover: MovieCover) = with(binding) {

        // This position is captured once and reused for the lane drawables and for the click
        // callback, so a later move of the item is not reflected in clicks.
        val position = bindingAdapterPosition
        val context = root.context
        val laneDrawables = LaneDrawables
        val fillDrawable = laneDrawables.getFillDrawable(context, position)
        val borderDrawable = laneDrawables.getBorderDrawable(context, position)
        imgNumberFill.setImageDrawable(fillDrawable)
        imgNumberBorder.setImageDrawable(borderDrawable)

        val vibrantColor = cover.vibrantColorInt
        ImageViewCompat.setImageTintList(
            imgNumberBorder,
            ColorStateList.valueOf(vibrantColor)
        )

        radialBackground.tintView(vibrantColor)

        coverImage.loadImageWithPlaceholders(
            url = cover.images?.getNewHeroThumbnailUrl(),
            fallbackUrl = cover.images?.getHeroImageUrl(),
            errorHolder = R.drawable.fallback_bg_gradient
        )

        // Missing means images is null or the STANDARD_LANE logo URL is null or blank. In that
        // case only the title text shows.
        val isArtLogoMissing =
            cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE).isNullOrBlank()
        artLogo.setVisibleOrInvisible(!isArtLogoMissing)
        movieTitle.setVisibleOrInvisible(isArtLogoMissing)

        if (isArtLogoMissing) {
            movieTitle.text = cover.texts?.getTitleText()
        } else {
            // movieTitle (hidden above) is the fallback if the logo fails to load.
            artLogo.loadImageWithFallbackText(
                cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE),
                fallbackTextView = movieTitle,
                fallbackText = cover.texts?.getTitleText()
            )
            artLogo.contentDescription = cover.texts?.getTitleText()
        }

        movieGenres.setKeywords(cover.genres, 1)
        val brand = cover.brands?.firstOrNull()
        if (brand != null) {
            // A brand with a null or empty logo URL leaves the logo hidden, while loadImage still
            // receives the URL.
            val url = brand.images?.getBrandLogoImageUrl()
            movieChannelLogo.isVisible = url.isNotNullOrEmpty()
            movieChannelLogo.loadImage(url)
        } else {
            movieChannelLogo.isVisible = false
        }
        cover.updateBadges()

        movieItemContainerNewMetadata.setCardBackgroundColor(vibrantColor)

        itemView.setOnClickListener {
            onItemClicked(cover, position)
        }

        itemView.contentDescription = cover.texts?.getTitleText()

        // This runs after the card has taken the raw vibrant color, so only the container and
        // gradient get the blended shade.
        applyVibrantColor(vibrantColor)
    }
}
